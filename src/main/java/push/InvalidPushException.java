/*
 * A checked exception, so callers that read or link push messages must catch or declare it.
 */
package push;

/**
 * A push message or notification that cannot be read or turned into a link.
 */
public class InvalidPushException extends Exception {
    public InvalidPushException(String message) {
        super(message);
    }

    public InvalidPushException(String message, Throwable cause) {
        super(message, cause);
    }
}
