package credentials;

import android.accounts.Account;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The stored credentials of the accounts. (Minimal: the members the HTTP clients call; the
 * account store gives the rest.)
 */
public interface CredentialsRepository {
    String getCredential(Account account, String credentialType) throws IOException, GeneralSecurityException;

    String findBaseUrl(String accountKey);
}
