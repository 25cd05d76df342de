/*
 * The four read calls that API clients use for authentication and identity.
 */
package credentials;

/**
 * The credentials of the active account, for the API clients.
 */
public interface CredentialsProvider {
    CharSequence getToken();

    String getAuthToken();

    String getAccessToken();

    long getUserId();
}
