/*
 * Dagger factory for the authenticator. get() reads seven providers in constructor order, casts
 * each value and passes them to newInstance, which calls the constructor. The account type arrives
 * as a String and the token types as a raw List, each from its own provider, so those plain values
 * come from whatever binds those providers. Every get() builds a new authenticator.
 */
package app.account;

import android.accounts.AccountManager;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Provider;
import store.RepoSource;
import app.auth.AccountKeyGenerator;
import credentials.CredentialsRepositoryImpl;

public final class TeamworkAuthenticatorFactory implements Factory {
    /**
     * These are raw providers. The String and List casts in get() check only the outer type, so a
     * wrong element type inside the token list is not caught here.
     */
    private final Provider accountManagerProvider;
    private final Provider storeAccountsRepoProvider;
    private final Provider accountConverterProvider;
    private final Provider accountKeyGeneratorProvider;
    private final Provider credentialsRepoProvider;
    private final Provider accountTypeProvider;
    private final Provider authTokenTypesProvider;

    public TeamworkAuthenticatorFactory(Provider accountManagerProvider, Provider storeAccountsRepoProvider, Provider accountConverterProvider, Provider accountKeyGeneratorProvider, Provider credentialsRepoProvider, Provider accountTypeProvider, Provider authTokenTypesProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.storeAccountsRepoProvider = storeAccountsRepoProvider;
        this.accountConverterProvider = accountConverterProvider;
        this.accountKeyGeneratorProvider = accountKeyGeneratorProvider;
        this.credentialsRepoProvider = credentialsRepoProvider;
        this.accountTypeProvider = accountTypeProvider;
        this.authTokenTypesProvider = authTokenTypesProvider;
    }

    public static TeamworkAuthenticatorFactory create(Provider accountManagerProvider, Provider storeAccountsRepoProvider, Provider accountConverterProvider, Provider accountKeyGeneratorProvider, Provider credentialsRepoProvider, Provider accountTypeProvider, Provider authTokenTypesProvider) {
        return new TeamworkAuthenticatorFactory(accountManagerProvider, storeAccountsRepoProvider, accountConverterProvider, accountKeyGeneratorProvider, credentialsRepoProvider, accountTypeProvider, authTokenTypesProvider);
    }

    /**
     * Direct construction path without providers; the seven arguments keep the constructor's
     * order.
     */
    public static TeamworkAuthenticator newInstance(AccountManager accountManager, RepoSource repoSource, DeskAccountConverter deskAccountConverter, AccountKeyGenerator accountKeyGenerator, CredentialsRepositoryImpl credentialsRepo, String accountType, List authTokenTypes) {
        return new TeamworkAuthenticator(accountManager, repoSource, deskAccountConverter, accountKeyGenerator, credentialsRepo, accountType, authTokenTypes);
    }

    @Override // Provider
    public TeamworkAuthenticator get() {
        // The order is: account manager, accounts store, converter, key generator, credentials,
        // account type, token types. The constructor then throws if any of them is null.
        return newInstance((AccountManager) this.accountManagerProvider.get(), (RepoSource) this.storeAccountsRepoProvider.get(), (DeskAccountConverter) this.accountConverterProvider.get(), (AccountKeyGenerator) this.accountKeyGeneratorProvider.get(), (CredentialsRepositoryImpl) this.credentialsRepoProvider.get(), (String) this.accountTypeProvider.get(), (List) this.authTokenTypesProvider.get());
    }
}
