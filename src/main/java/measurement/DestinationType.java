package measurement;

public enum DestinationType {
    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2),
    SGTM_CLIENT(3),
    GOOGLE_SIGNAL_PENDING(4),
    UNKNOWN(99);
    
    private final int code;

    DestinationType(int i) {
        this.code = i;
    }

    /**
     * Linear search over the constants. Any unmatched code, including 5, returns UNKNOWN.
     */
    public static DestinationType fromCode(int i) {
        DestinationType[] values = values();
        // The bound 6 must equal the number of constants. A constant added without raising it can
        // never be found.
        for (int i2 = 0; i2 < 6; i2++) {
            DestinationType destinationType = values[i2];
            if (destinationType.code == i) {
                return destinationType;
            }
        }
        return UNKNOWN;
    }

    public final int getCode() {
        return this.code;
    }
}
