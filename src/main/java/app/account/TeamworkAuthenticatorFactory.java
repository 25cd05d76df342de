package app.account;

import android.accounts.AccountManager;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Provider;
import store.RepoSource;
import app.auth.AccountKeyGenerator;
import credentials.CredentialsRepositoryImpl;

/**
 * Each get() returns a new authenticator; nothing is cached in this factory.
 */
public final class TeamworkAuthenticatorFactory implements Factory {
    private final Provider accountManagerProvider;
    private final Provider storeAccountsRepoProvider;
    private final Provider accountConverterProvider;
    private final Provider accountKeyGeneratorProvider;
    private final Provider credentialsRepoProvider;
    private final Provider accountTypeProvider;
    private final Provider authTokenTypesProvider;

    /**
     * The seven providers are kept in constructor order and resolved only in get().
     */
    public TeamworkAuthenticatorFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.accountManagerProvider = provider;
        this.storeAccountsRepoProvider = provider2;
        this.accountConverterProvider = provider3;
        this.accountKeyGeneratorProvider = provider4;
        this.credentialsRepoProvider = provider5;
        this.accountTypeProvider = provider6;
        this.authTokenTypesProvider = provider7;
    }

    public static TeamworkAuthenticatorFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new TeamworkAuthenticatorFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static TeamworkAuthenticator newInstance(AccountManager accountManager, RepoSource repoSource, DeskAccountConverter deskAccountConverter, AccountKeyGenerator accountKeyGenerator, CredentialsRepositoryImpl credentialsRepository, String str, List list) {
        return new TeamworkAuthenticator(accountManager, repoSource, deskAccountConverter, accountKeyGenerator, credentialsRepository, str, list);
    }

    @Override // Provider
    public TeamworkAuthenticator get() {
        // The casts fix the provider order: account manager, account repository, converter, key
        // generator, credentials, account type string, token type list. A provider in the wrong
        // slot throws ClassCastException. The list is raw, so its element type is not checked.
        return newInstance((AccountManager) this.accountManagerProvider.get(), (RepoSource) this.storeAccountsRepoProvider.get(), (DeskAccountConverter) this.accountConverterProvider.get(), (AccountKeyGenerator) this.accountKeyGeneratorProvider.get(), (CredentialsRepositoryImpl) this.credentialsRepoProvider.get(), (String) this.accountTypeProvider.get(), (List) this.authTokenTypesProvider.get());
    }
}
