/*
 * Read-only lookups of what is stored per account: a credential per Android account and type, and
 * per account key the user id, domain and base URL. The boxed Long lets an absent user id come
 * back as null.
 */
package credentials;

import android.accounts.Account;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Read access to the stored credentials and identifiers of the accounts, by account key.
 */
public interface CredentialsRepository {
    /**
     * The stored credential of the given type (an auth token type), or null.
     */
    String getCredential(Account account, String credentialType) throws IOException, GeneralSecurityException;

    Long getUserIdFor(String accountKey);

    String getUserDomainFor(String accountKey);

    String findBaseUrl(String accountKey);
}
