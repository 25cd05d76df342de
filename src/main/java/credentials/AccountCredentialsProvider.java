/*
 * Answers the API clients' credential calls for whichever account is active at the moment of the
 * call. It reads the active account from the account details and the stored values from the
 * credentials repository. Nothing is cached, so an account switch shows at the very next call.
 */
package credentials;

import android.accounts.Account;

import account.AccountDetails;

/**
 * The credentials of the account active at each call: its access token (the one auth token type
 * the app stores) and its user id (-1 when unknown).
 */
public final class AccountCredentialsProvider implements CredentialsProvider {
    private static final String ACCESS_TOKEN = "com.zalvalin.access_token";

    private final AccountDetails activeAccountRepo;
    private final CredentialsRepository credentialsRepo;

    public AccountCredentialsProvider(AccountDetails activeAccountRepo, CredentialsRepository credentialsRepo) {
        this.activeAccountRepo = activeAccountRepo;
        this.credentialsRepo = credentialsRepo;
    }

    @Override
    public CharSequence getToken() {
        return getAccessToken();
    }

    @Override
    public String getAuthToken() {
        return getAccessToken();
    }

    @Override
    public String getAccessToken() {
        Account account = activeAccountRepo.getAndroidAccount();
        // With no active Android account there is no token: null is returned without touching the
        // repository.
        if (account == null) {
            return null;
        }
        try {
            return credentialsRepo.getCredential(account, ACCESS_TOKEN);
        } catch (Exception e) {
            // Any read failure, checked or not, becomes an unchecked IllegalStateException naming
            // the account, because the interface method declares no exceptions.
            throw new IllegalStateException("Cannot read the access token of " + account.name, e);
        }
    }

    @Override
    public long getUserId() {
        String accountKey = activeAccountRepo.getAccountKey();
        // Example: with no active key, or with a key that has no stored user id, userId is null
        // and -1 is returned; a stored 42 is unboxed to 42.
        Long userId = accountKey == null ? null : credentialsRepo.getUserIdFor(accountKey);
        return userId == null ? -1L : userId;
    }
}
