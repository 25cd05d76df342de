package app.account;

import android.accounts.AccountManager;

import java.util.List;

import J7.c_2;
import J7.f_2;
import storage.RepoSource;
import keys.AccountKeyGenerator;
import credentials.CredentialsRepository2;

/**
 * Each get() returns a new authenticator; nothing is cached in this factory.
 */
public final class TeamworkAuthenticatorFactory implements c_2 {
    private final f_2 accountManagerProvider;
    private final f_2 storeAccountsRepoProvider;
    private final f_2 accountConverterProvider;
    private final f_2 accountKeyGeneratorProvider;
    private final f_2 credentialsRepoProvider;
    private final f_2 accountTypeProvider;
    private final f_2 authTokenTypesProvider;

    /**
     * The seven providers are kept in constructor order and resolved only in get().
     */
    public TeamworkAuthenticatorFactory(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4, f_2 provider5, f_2 provider6, f_2 provider7) {
        this.accountManagerProvider = provider;
        this.storeAccountsRepoProvider = provider2;
        this.accountConverterProvider = provider3;
        this.accountKeyGeneratorProvider = provider4;
        this.credentialsRepoProvider = provider5;
        this.accountTypeProvider = provider6;
        this.authTokenTypesProvider = provider7;
    }

    public static TeamworkAuthenticatorFactory create(f_2 provider, f_2 provider2, f_2 provider3, f_2 provider4, f_2 provider5, f_2 provider6, f_2 provider7) {
        return new TeamworkAuthenticatorFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static TeamworkAuthenticator newInstance(AccountManager accountManager, RepoSource repoSource, DeskAccountConverter deskAccountConverter, AccountKeyGenerator accountKeyGenerator, CredentialsRepository2 credentialsRepository2, String str, List list) {
        return new TeamworkAuthenticator(accountManager, repoSource, deskAccountConverter, accountKeyGenerator, credentialsRepository2, str, list);
    }

    @Override // J7.f_2
    public TeamworkAuthenticator get() {
        // The casts fix the provider order: account manager, account repository, converter, key
        // generator, credentials, account type string, token type list. A provider in the wrong
        // slot throws ClassCastException. The list is raw, so its element type is not checked.
        return newInstance((AccountManager) this.accountManagerProvider.get(), (RepoSource) this.storeAccountsRepoProvider.get(), (DeskAccountConverter) this.accountConverterProvider.get(), (AccountKeyGenerator) this.accountKeyGeneratorProvider.get(), (CredentialsRepository2) this.credentialsRepoProvider.get(), (String) this.accountTypeProvider.get(), (List) this.authTokenTypesProvider.get());
    }
}
