/*
 * Maps integer codes to destination kinds, with codes 0 to 4 plus 99 for UNKNOWN.
 */
package measurement;

public enum DestinationType {
    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2),
    SGTM_CLIENT(3),
    GOOGLE_SIGNAL_PENDING(4),
    UNKNOWN(99);
    
    private final int code;

    DestinationType(int code) {
        this.code = code;
    }

    /**
     * Scans values() linearly and returns the first constant with an equal code. Any other code,
     * for example 5 or -1, falls through to UNKNOWN, just as 99 does.
     */
    public static DestinationType fromCode(int code) {
        DestinationType[] values = values();
        for (int i = 0; i < values.length; i++) {
            DestinationType destinationType = values[i];
            if (destinationType.code == code) {
                return destinationType;
            }
        }
        return UNKNOWN;
    }

    public final int getCode() {
        return this.code;
    }
}
