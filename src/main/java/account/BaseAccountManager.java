package account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;

import accountdata.AccountModel;

import auth.AuthToken;

import com.zalvalin.launchpad.entity.account.AccountRecord;
import com.zalvalin.launchpad.entity.account.AccountRecordFactory;
import com.zalvalin.launchpad.entity.account.TeamworkAccount;
import com.zalvalin.launchpad.entity.account.login.appflow.Installation;

import app.teamwork.AccountRepository;

import delegate.AccountsDelegate;

import listener.AccountListenerAdapter;

import events.AccountListener;

import store.RepoSource;

import credentials.CredentialsRepositoryImpl;

import app.auth.AccountKeyGenerator;

import util.UrlUtils;

import naming.AccountKeyFactory;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import timber.log.Timber;

/**
 * Implements {@link AccountController} to provide access to the account's credentials and data.
 * Provide abstraction for the account credentials to be abstract from where we store and read from.
 *
 */
public abstract class BaseAccountManager implements AccountController {

    private final String accountType;
    private final List<String> authTokenTypes;
    private final String primaryAuthTokenType;
    private final RepoSource storeAccountsRepo;
    private final AccountsDelegate accountsDelegate;
    // Component used to parse and serialize the account and its credentials
    private final AccountRepository accountConverter;
    private final AccountKeyGenerator accountKeyGenerator;
    // The credentials repo used to store and retrieve credentials
    private final CredentialsRepositoryImpl credentialsRepo;

    // Cached active account and credentials; reset when the active account changes.
    private TeamworkAccount activeTeamworkAccount;
    private AccountModel activeCredentials;

    public BaseAccountManager(final AccountManager accountManager,
                              RepoSource storeAccountsRepo, AccountRepository accountConverter, AccountKeyGenerator accountKeyGenerator,
                              CredentialsRepositoryImpl credentialsRepo, String accountType, List<String> authTokenTypes) {
        this(new AccountsDelegate(accountType, accountManager), storeAccountsRepo, accountConverter, accountKeyGenerator, credentialsRepo, accountType, authTokenTypes);
    }

    public BaseAccountManager(final AccountsDelegate accountsDelegate,
                              RepoSource storeAccountsRepo, AccountRepository accountConverter, AccountKeyGenerator accountKeyGenerator,
                              CredentialsRepositoryImpl credentialsRepo, String accountType, List<String> authTokenTypes) {
        this.accountsDelegate = accountsDelegate;
        this.storeAccountsRepo = storeAccountsRepo;

        this.accountConverter = accountConverter;
        this.accountKeyGenerator = accountKeyGenerator;
        this.credentialsRepo = credentialsRepo;
        this.accountType = accountType;
        this.authTokenTypes = authTokenTypes;
        // authTokenTypes must hold at least one entry: get(0) throws on an empty list. The first
        // entry is the primary type that hasAuthToken checks.
        this.primaryAuthTokenType = authTokenTypes.get(0);
    }

    /**
     * Returns null when there is no stored Android account, and "" when the account exists but has
     * no stored key; callers must tell these apart.
     */
    @Override
    public final String getAccountKey() {
        Account account = getAndroidAccount();
        if (account != null) {
            String aKey = getStoredKey(account);
            return aKey != null ? aKey : "";
        }
        return null;
    }

    /**
     * Access the basic account info of the active account.
     *
     * @return The basic account info.
     */
    @Override
    public final TeamworkAccount getTeamworkAccount() {
        // The cached value is returned until clearActiveAccount runs; a null result is not cached,
        // so the next call reads storage again.
        if (activeTeamworkAccount != null) {
            return activeTeamworkAccount;
        }
        Account account = getAndroidAccount();
        if (account != null) {
            final String accountKey = getAccountKey();
            if (accountKey != null) {
                // fetchTeamworkAccount returns null and wipes the account's data if the record
                // cannot be loaded.
                activeTeamworkAccount = fetchTeamworkAccount(accountKey, account);
                return activeTeamworkAccount;
            }
        }
        return null;
    }

    /**
     * Access the credentials of the active account.
     *
     * @return The credentials of the active account.
     */
    @Override
    public final AccountModel getCredentials() {
        if (activeCredentials != null) {
            return activeCredentials;
        }
        Account account = getAndroidAccount();
        if (account != null) {
            final String accountKey = getAccountKey();
            if (accountKey != null) {
                // loadCredentials returns null when no credentials are stored or they fail to
                // parse; parse failures also wipe the account's data.
                activeCredentials = loadCredentials(accountKey, account);
                return activeCredentials;
            }
        }
        return null;
    }

    @Override
    public final Account getAndroidAccount() {
        final String accountName = getStoredAccountName();
        // A new Account is built on every call from the stored name and the configured type.
        return accountName != null ? new Account(accountName, accountType) : null;
    }

    @Override
    public String getAccountType() {
        return accountType;
    }

    /**
     * Register a listener to be informed about account changes.
     */
    @Override
    public void addListener(AccountListener accountListener) {
        // Each listener is wrapped in its own adapter bound to this manager.
        accountsDelegate.addAccountsListener(new AccountListenerAdapter(this, accountListener));
    }

    @Override
    public void removeListener(AccountListener accountListener) {
        accountsDelegate.removeAccountsListener(accountListener);
    }

    /**
     * Remove all Android accounts stored for the given account key.
     */
    @Override
    public void removeAccount(String accountKey) {

        // If this is the active account, drop the cached active account data.
        if (Objects.equals(getAccountKey(), accountKey)) {
            // Objects.equals also matches when both keys are null, so removing a null key clears
            // the cache when no account is active.
            clearActiveAccount();
        }

        final List<Account> accounts = storeAccountsRepo.findAccountsByKey(accountKey);
        for (Account account : accounts) {
            // Stored data is cleared before the Android account itself is removed.
            removeAccountData(accountKey, account);
            Timber.i("Removing Android account for '" + accountKey + "':" + account);
            accountsDelegate.removeAndroidAccount(account);
        }
    }

    /**
     * Create a new account from the {@link Installation} data.
     *
     * @param installation The installation information coming from login.
     * @param accountsResponse The entire list of account responses.
     * @param authTokens  A list of auth tokens to be stored for this new account.
     * @return The created {@link AccountRecord} loaded into the memory cache as active account.
     */
    @Override
    public AccountRecord createAccount(Installation installation, Object accountsResponse, List<AuthToken> authTokens) throws AuthenticatorException, IOException, GeneralSecurityException {
        return buildAccount(installation, accountsResponse, authTokens);
    }

    @Override
    public String getAccountKeyForIds(long installationId, long userId) {
        // Returns "" when both ids equal those stored under the "" key, matching the "" that
        // getAccountKey returns for an account with no stored key.
        return matchesStoredIds(installationId, userId) ? "" : keyForUserIds(installationId, userId);
    }

    @Override
    public void setActiveAccountKey(String aKey) {
        // Avoid reset current active account.
        if (Objects.equals(aKey, getAccountKey())) {
            // Setting the already active key, null included, changes neither storage nor the
            // cache.
            Timber.w("Attempting to set '" + aKey + "' but the account is already active!");
            return;
        }
        if (aKey == null)
            Timber.i("Resetting active account key");
        else
            Timber.i("Setting active account key: " + aKey);
        // The new key is stored before the cache is cleared, so the next getter reloads from the
        // new key.
        credentialsRepo.storeActiveAccountKey(aKey);
        // Reset the cached active account, so we start fresh!
        clearActiveAccount();
    }

    @Override
    public boolean hasAuthToken() {
        final Account androidAccount = getAndroidAccount();
        // Only the primary token type is checked; other configured types are ignored.
        return androidAccount != null &&
                accountsDelegate.peekAuthToken(androidAccount, primaryAuthTokenType) != null;
    }

    /**
     * Parses and creates an account (person) from the given installation and extracts
     * credentials stored in auth tokens.
     *
     * @param installation  Contains details about the current installation.
     * @param accountsData The accounts response data.
     * @param authTokens   Array with auth tokens from a login.
     * @return Returns a new account that is being initialized ready to be used as the new active account.
     */
    private AccountRecord buildAccount(Installation installation, Object accountsData, List<AuthToken> authTokens) throws AuthenticatorException, IOException, GeneralSecurityException {
        // Parse out the account.
        final TeamworkAccount teamworkAccount = accountConverter.createAccount(installation, accountsData);
        // Throws IllegalStateException on a blank email or base url before anything is stored.
        final AccountIdentifierInfo identifierInfo = buildAccountInfo(teamworkAccount, installation);
        final AccountModel credentials = accountConverter.parseAccountData(accountsData);

        // This value becomes the Android account name, built from email and domain; it is distinct
        // from the account key aKey below.
        final String accountName = buildAccountName(identifierInfo);
        final Account account = new Account(accountName, accountType);

        final String aKey = resolveAccountKey(account, teamworkAccount);

        // This must run before the account info and cache writes, which assume the Android account
        // exists. It returns false when the account was already present.
        final boolean added = saveAccount(aKey, account, authTokens);
        // The info is keyed by aKey; the account name written last is what getStoredAccountName reads
        // back.
        storeAccountInfo(aKey, accountName, identifierInfo);
        // Finally, we're going to update the in memory data.
        cacheActiveAccount(aKey, account, teamworkAccount, credentials);
        // Store the auth tokens, if any.
        if (authTokens != null) {
            // On a token storage failure the account's data is removed and the error rethrown; the
            // Android account is left in place and no added notification is sent.
            try {
                storeAuthTokens(account, authTokens);
            } catch (GeneralSecurityException e) {
                removeAccountData(aKey, account);
                throw e;
            }
        }
        // Only a newly added Android account triggers the notification.
        if (added) {
            // Notify the delegate about the newly added Android account.
            accountsDelegate.notifyAccountAdded(account);
        }
        return AccountRecordFactory.create(teamworkAccount, aKey);
    }

    /**
     * Extract stuff we'll need from the installation object.
     */
    private AccountIdentifierInfo buildAccountInfo(TeamworkAccount person, Installation installation) {
        final long installationId = installation.getId();
        final String region = installation.getRegion();
        final String baseUrl = installation.getBaseEndpointUrl();
        final String domain = UrlUtils.getDomainFromUrl(baseUrl);

        final long userId = person.getId();
        final String email = person.getUserBaseInfo().getEmail();
        final String handle = person.getUserBaseInfo().getHandle();

        if (StringsKt.isBlank(email) || StringsKt.isBlank(baseUrl)) {
            throw new IllegalStateException("Acme account has no email or base url!");
        }
        return new AccountIdentifierInfo(installationId, region, baseUrl, domain, userId, email, handle);
    }

    private String resolveAccountKey(Account account, TeamworkAccount teamworkAccount) {
        // The flag is true when the Android account is already stored. In that case a missing or
        // empty stored key resolves to "" instead of a generated key.
        final boolean alreadyStored = storeAccountsRepo.getAndroidAccounts().contains(account);

        // An already stored Android account without a stored key resolves to the empty key.
        if (alreadyStored) {
            final String stored = getStoredKey(account);
            if (stored == null || Objects.equals(stored, "")) {
                return "";
            }
        }
        return keyForAccount(teamworkAccount);
    }

    /**
     * Build the Android account name for the given identifier info.
     */
    private String buildAccountName(AccountIdentifierInfo info) {
        return AccountKeyFactory.create(info.getEmail(), info.getDomain());
    }

    /**
     * Generate the account key for the given account.
     *
     * @param person The account to generate the key for.
     * @return The generated account key.
     */
    private String keyForAccount(TeamworkAccount person) {
        return accountKeyGenerator.generateKey(person);
    }

    private String keyForUserIds(long installationId, long personId) {
        return accountKeyGenerator.generateKeyForIds(installationId, personId);
    }

    /**
     * Extract the account key if present for the given Android account.
     *
     * @param account An Android account we want to get the account key for.
     * @return The account key for a given account; 'null' if such account is not stored.
     */
    private String getStoredKey(Account account) {
        // Returns null when no key is stored for the account.
        return storeAccountsRepo.readAccountKey(account);
    }

    /**
     * Retrieve an active account for the given account key.
     *
     * @return The active account or 'null' if it wasn't retrieved.
     */
    private TeamworkAccount fetchTeamworkAccount(String aKey, Account account) {
        try {
            // This blocks until the request completes. Any exception, a failed cast included,
            // wipes the account's data.
            final AccountRecord record = (AccountRecord) storeAccountsRepo.getAccountRecord(account).execute().get();
            return record.getAccount();
        } catch (Exception e) {
            Timber.i(e, "Can't get active Acme account for '" + aKey + " (" + account + ")', removing all account data");
            removeAccountData(aKey, account);
            return null;
        }
    }

    /**
     * Load any account stored credentials.
     */
    private AccountModel loadCredentials(String aKey, Account account) {
        final String json = accountsDelegate.getUserData(account);
        if (json != null) {
            try {
                return accountConverter.loadAccountData(json);
            } catch (IOException e) {
                Timber.i(e, "Error while parsing the stored account app data, removing all account data");
                removeAccountData(aKey, account);
            }
        }
        return null;
    }

    /**
     * Read stored tokens from the credentials repo with given list of token types.
     *
     * @return Returns a list of the stored auth tokens.
     */
    private List<AuthToken> readStoredTokens(Account account) throws IOException, GeneralSecurityException {
        // Only configured types are read, in their configured order; types with no stored value
        // are skipped.
        final List<AuthToken> tokens = new ArrayList<AuthToken>();
        for (String type : authTokenTypes) {
            final String tokenValue = credentialsRepo.getAuthToken(account, type);
            if (tokenValue != null) {
                tokens.add(new AuthToken(type, tokenValue));
            }
        }

        return tokens;
    }

    public final boolean saveAccount(String aKey, Account account, List<AuthToken> authTokens) throws AuthenticatorException, IOException, GeneralSecurityException {
        // An existing Android account is left untouched and reported as not added.
        if (storeAccountsRepo.getAndroidAccounts().contains(account)) {
            return false;
        }

        final List<Account> existing = storeAccountsRepo.findAccountsByKey(aKey);
        // With no account stored for the key, a fresh one is added; otherwise the existing ones
        // are replaced.
        if (existing.size() == 0) {
            addAndroidAccount(aKey, account);
        } else {
            handleExistingAccount(aKey, account, existing, authTokens);
        }
        return true;
    }

    private void handleExistingAccount(String aKey, Account account, List<Account> accounts, List<AuthToken> tokens) throws AuthenticatorException, IOException, GeneralSecurityException {
        // New tokens are stored later by buildAccount; with no tokens, the old ones are carried
        // over from an existing account.
        if (tokens != null) {
            // We got new tokens, make sure to re-save the Android account.
            resetAccount(aKey, account);
        } else {
            migrateCredentials(aKey, accounts, account);
        }
    }

    private void migrateCredentials(String accountKey, List<Account> accounts, Account account) throws AuthenticatorException, IOException, GeneralSecurityException {
        // We didn't get any tokens. Read the existing ones and re-use them in the new account.
        final List<AuthToken> localTokens = readLegacyCredentials(accountKey, accounts.get(0));
        resetAccount(accountKey, account);
        storeAuthTokens(account, localTokens);
    }

    private void resetAccount(String aKey, Account account) throws AuthenticatorException {
        // removeAccount also clears the cache when aKey is the active key.
        removeAccount(aKey);
        addAndroidAccount(aKey, account);
    }

    /**
     * Store any auth tokens provided.
     */
    private void storeAuthTokens(Account account, List<AuthToken> authTokens) throws IOException, GeneralSecurityException {
        for (AuthToken token : authTokens) {
            final String tokenName = token.getType();
            // Only store auth token types we know about.
            if (authTokenTypes.contains(tokenName)) {
                credentialsRepo.setAuthToken(account, tokenName, token.getValue());
            } else {
                Timber.d("Passing unrecognized auth token type '%s'", tokenName);
            }
        }
    }

    private void cacheActiveAccount(String aKey, Account account, TeamworkAccount teamworkAccount, AccountModel credentials) {
        // Both fields are swapped under one lock so a cleared or half-set pair is not seen. The
        // storage writes below run outside the lock.
        synchronized (this) {
            activeTeamworkAccount = teamworkAccount;
            activeCredentials = credentials;
        }
        // Save the credentials
        final String credentialData = this.accountConverter.formatAccountData(credentials);
        storeAccountsRepo.storeAccountKey(account, aKey);
        storeAccountsRepo.saveAccountRecord(account, AccountRecordFactory.create(teamworkAccount, aKey));

        accountsDelegate.setUserData(account, credentialData);
    }

    /**
     * Stores new application data (a server response, converted here, or an AccountModel) for the
     * active account, in its cache and its Android account.
     */
    public final void saveActiveAccountData(Object accountData) {
        Account account = getAndroidAccount();
        String aKey = getAccountKey();
        TeamworkAccount teamworkAccount = getTeamworkAccount();
        if (account == null || aKey == null || teamworkAccount == null) {
            throw new IllegalStateException("No active account to save the account data of");
        }
        AccountModel credentials = accountData instanceof AccountModel
                ? (AccountModel) accountData : accountConverter.parseAccountData(accountData);
        cacheActiveAccount(aKey, account, teamworkAccount, credentials);
    }

    private void storeAccountInfo(String aKey, String accountName, AccountIdentifierInfo identifierInfo) {
        credentialsRepo.setInstallationId(aKey, identifierInfo.getInstallationId());
        credentialsRepo.setRegion(aKey, identifierInfo.getRegion());
        credentialsRepo.setBaseUrl(aKey, identifierInfo.getBaseUrl());
        credentialsRepo.setDomain(aKey, identifierInfo.getDomain());
        credentialsRepo.setUserId(aKey, identifierInfo.getUserId());
        credentialsRepo.setEmail(aKey, identifierInfo.getEmail());
        credentialsRepo.setHandle(aKey, identifierInfo.getHandle());
        credentialsRepo.setAccountName(aKey, accountName);
    }


    private void clearActiveAccount() {
        synchronized (this) {
            activeTeamworkAccount = null;
            activeCredentials = null;
        }
    }

    /**
     * Returns the Android account name stored for the active account key.
     */
    public final String getStoredAccountName() {
        String aKey = credentialsRepo.getActiveAccountKey();
        // A null active key falls back to the "" key.
        if (aKey == null) aKey = "";

        return credentialsRepo.getAccountName(aKey);
    }

    private void addAndroidAccount(String aKey, Account account) throws AuthenticatorException {
        try {
            accountsDelegate.addAccount(account);
        } catch (AuthenticatorException ex) {
            // Partial data for the account is cleared before the failure is rethrown.
            removeAccountData(aKey, account);
            throw ex;
        }
    }

    private void clearCredentials(String aKey, Account account) {
        credentialsRepo.clearAuthTokens(aKey, account, authTokenTypes);
    }

    private void removeAccountData(String aKey, Account account) {
        clearCredentials(aKey, account);
        // Also remove account info
        storeAccountsRepo.deleteAccountRecord(account);
        // Storing a null key removes the account's key mapping.
        storeAccountsRepo.storeAccountKey(account, null);

        accountsDelegate.clearUserData(account);
    }

    /**
     * Check that the given ids match what is stored if any.
     */
    private boolean matchesStoredIds(long installationId, long personId) {
        // The ids are compared against those stored under the "" key only.
        return credentialsRepo.getInstallationId("") == installationId &&
                credentialsRepo.getUserId("") == personId;
    }

    private List<AuthToken> readLegacyCredentials(String aKey, Account account) {
        try {
            return readStoredTokens(account);
        } catch (Exception e) {
            // Any failure is logged and swallowed; callers receive an empty list.
            Timber.e(e, "Migration of existing credentials failed for '" + aKey + "':" + account);
        }
        return Collections.emptyList();
    }

    /**
     * A value holder for the ids written by storeAccountInfo. The string fields must be non-null
     * because hashCode dereferences them; equals tolerates null.
     */
    private static final class AccountIdentifierInfo {
        private final long installationId;
        private final String region;
        private final String baseUrl;
        private final String domain;
        private final long userId;
        private final String email;
        private final String handle;

        public AccountIdentifierInfo(long installationId, @NotNull String region, @NotNull String baseUrl, @NotNull String domain, long userId, @NotNull String email, @NotNull String handle) {
            this.installationId = installationId;
            this.region = region;
            this.baseUrl = baseUrl;
            this.domain = domain;
            this.userId = userId;
            this.email = email;
            this.handle = handle;
        }

        public long getInstallationId() {
            return installationId;
        }

        @NotNull
        public String getRegion() {
            return region;
        }

        @NotNull
        public String getBaseUrl() {
            return baseUrl;
        }

        @NotNull
        public String getDomain() {
            return domain;
        }

        public long getUserId() {
            return userId;
        }

        @NotNull
        public String getEmail() {
            return email;
        }

        @NotNull
        public String getHandle() {
            return handle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AccountIdentifierInfo)) {
                return false;
            }
            AccountIdentifierInfo other = (AccountIdentifierInfo) o;
            if (installationId != other.installationId) {
                return false;
            }
            if (!Objects.equals(region, other.region)) {
                return false;
            }
            if (!Objects.equals(baseUrl, other.baseUrl)) {
                return false;
            }
            if (!Objects.equals(domain, other.domain)) {
                return false;
            }
            if (userId != other.userId) {
                return false;
            }
            if (!Objects.equals(email, other.email)) {
                return false;
            }
            if (!Objects.equals(handle, other.handle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination over all seven fields; int overflow wraps
            // silently.
            return (((((Long.hashCode(installationId) * 31 + region.hashCode()) * 31 + baseUrl.hashCode()) * 31
                    + domain.hashCode()) * 31 + Long.hashCode(userId)) * 31 + email.hashCode()) * 31 + handle.hashCode();
        }

        @Override
        public String toString() {
            return "AccountIdentifierInfo(installationId=" + installationId + ", region=" + region + ", baseUrl=" + baseUrl
                    + ", domain=" + domain + ", userId=" + userId + ", email=" + email + ", handle=" + handle + ")";
        }
    }
}
