/*
 * Immutable pair of a token type and a value; neither is checked for null.
 */
package auth;

/**
 * One auth token of an account: its type (for example "com.zalvalin.access_token") and value.
 */
public final class AuthToken {
    private final String type;
    private final String value;

    public AuthToken(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
