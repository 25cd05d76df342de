/*
 * Upload outcomes with fixed int codes 0 to 3, and no lookup from a code back to a constant.
 */
package measurement;

public enum UploadStatus {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);
    
    private final int code;

    UploadStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
