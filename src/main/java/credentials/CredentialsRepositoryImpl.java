/*
 * Stores per-account settings in one private SharedPreferences file, each under a key made of the
 * account key, a colon and the field name. Auth tokens are stored on the Android account through
 * AccountManager. Writes use apply(), so they reach the in-memory preferences at once and the disk
 * later. The long fields read -1 when absent, and getUserIdFor turns that absence into null for
 * the repository interface.
 */
package credentials;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

/**
 * Keeps the active account key and, per account key, the account's name and identifiers in the
 * app's preferences; auth tokens are kept with the Android account in AccountManager.
 */
public class CredentialsRepositoryImpl implements CredentialsRepository {
    /**
     * The only key without an account-key prefix; every other entry goes through name().
     */
    private static final String ACTIVE_ACCOUNT_KEY = "active_account_key";

    private final SharedPreferences preferences;
    private final AccountManager accountManager;

    public CredentialsRepositoryImpl(Context context, AccountManager accountManager) {
        this.preferences = context.getSharedPreferences("tw_account_credentials", Context.MODE_PRIVATE);
        this.accountManager = accountManager;
    }

    public void storeActiveAccountKey(String accountKey) {
        preferences.edit().putString(ACTIVE_ACCOUNT_KEY, accountKey).apply();
    }

    public String getActiveAccountKey() {
        return preferences.getString(ACTIVE_ACCOUNT_KEY, null);
    }

    public String getAccountName(String accountKey) {
        return getString(accountKey, "account_name");
    }

    public void setAccountName(String accountKey, String accountName) {
        setString(accountKey, "account_name", accountName);
    }

    public String getAuthToken(Account account, String authTokenType) throws IOException, GeneralSecurityException {
        // peekAuthToken reads only AccountManager's cache. It returns null when no token is cached
        // and never asks the authenticator for a new one.
        return accountManager.peekAuthToken(account, authTokenType);
    }

    public void setAuthToken(Account account, String authTokenType, String authToken) throws IOException, GeneralSecurityException {
        accountManager.setAuthToken(account, authTokenType, authToken);
    }

    /**
     * Each listed type whose token is still cached is invalidated by the account's type and the
     * token value. Types with no cached token are skipped, so an empty list or an already cleared
     * account does nothing.
     */
    public void clearAuthTokens(String accountKey, Account account, List<String> authTokenTypes) {
        for (String type : authTokenTypes) {
            String token = accountManager.peekAuthToken(account, type);
            if (token != null) {
                accountManager.invalidateAuthToken(account.type, token);
            }
        }
    }

    public long getInstallationId(String accountKey) {
        // An installation id that was never stored reads as -1.
        return preferences.getLong(name(accountKey, "installation_id"), -1L);
    }

    public void setInstallationId(String accountKey, long installationId) {
        preferences.edit().putLong(name(accountKey, "installation_id"), installationId).apply();
    }

    public void setRegion(String accountKey, String region) {
        setString(accountKey, "region", region);
    }

    public void setBaseUrl(String accountKey, String baseUrl) {
        setString(accountKey, "base_url", baseUrl);
    }

    public void setDomain(String accountKey, String domain) {
        setString(accountKey, "domain", domain);
    }

    public void setEmail(String accountKey, String email) {
        setString(accountKey, "email", email);
    }

    public void setHandle(String accountKey, String handle) {
        setString(accountKey, "handle", handle);
    }

    public long getUserId(String accountKey) {
        return preferences.getLong(name(accountKey, "user_id"), -1L);
    }

    public void setUserId(String accountKey, long userId) {
        preferences.edit().putLong(name(accountKey, "user_id"), userId).apply();
    }

    @Override
    public String getCredential(Account account, String credentialType) throws IOException, GeneralSecurityException {
        return getAuthToken(account, credentialType);
    }

    @Override
    public Long getUserIdFor(String accountKey) {
        // contains() tells a missing entry from a stored value. For a key with no user_id entry
        // this returns null rather than the -1 default of getUserId.
        return preferences.contains(name(accountKey, "user_id")) ? getUserId(accountKey) : null;
    }

    @Override
    public String getUserDomainFor(String accountKey) {
        return getString(accountKey, "domain");
    }

    @Override
    public String findBaseUrl(String accountKey) {
        return getString(accountKey, "base_url");
    }

    private String getString(String accountKey, String field) {
        return preferences.getString(name(accountKey, field), null);
    }

    private void setString(String accountKey, String field, String value) {
        // Passing a null value to putString removes the entry, so the setters also clear a field.
        preferences.edit().putString(name(accountKey, field), value).apply();
    }

    private static String name(String accountKey, String field) {
        // Example: account key "k1" and field "domain" give the preferences key "k1:domain".
        return accountKey + ":" + field;
    }
}
