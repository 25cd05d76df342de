/*
 * Dagger factory that builds a new AccessTokenProvider on each get() by taking its four
 * dependencies from their providers and casting each to the constructor's type. create() only
 * wraps the providers, and newInstance() builds directly from ready dependencies; get() also goes
 * through newInstance().
 */
package app.launchpad.network;

import app.account.DeskAccountService;

import credentials.CredentialsRepository;

import account.TokenSupport;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessTokenProviderFactory implements Factory {
    /**
     * The providers have no type parameter, so the casts in get() are the only type check; a
     * provider bound to the wrong type fails with ClassCastException when get() runs, not when the
     * factory is built.
     */
    private final Provider requestExecutorProvider;
    private final Provider responseConverterProvider;
    private final Provider credentialsRepoProvider;
    private final Provider activeAccountRepoProvider;

    public AccessTokenProviderFactory(Provider requestExecutorProvider, Provider responseConverterProvider, Provider credentialsRepoProvider, Provider activeAccountRepoProvider) {
        this.requestExecutorProvider = requestExecutorProvider;
        this.responseConverterProvider = responseConverterProvider;
        this.credentialsRepoProvider = credentialsRepoProvider;
        this.activeAccountRepoProvider = activeAccountRepoProvider;
    }

    public static AccessTokenProviderFactory create(
            Provider requestExecutorProvider,
            Provider responseConverterProvider,
            Provider credentialsRepoProvider,
            Provider activeAccountRepoProvider
    ) {
        return new AccessTokenProviderFactory(requestExecutorProvider, responseConverterProvider, credentialsRepoProvider, activeAccountRepoProvider);
    }

    public static AccessTokenProvider newInstance(
            SessionAuthRequestExecutor requestExecutor,
            DeskAccountService converter,
            CredentialsRepository credentialsRepo,
            TokenSupport activeAccountRepo
    ) {
        return new AccessTokenProvider(requestExecutor, converter, credentialsRepo, activeAccountRepo);
    }

    /**
     * Every call asks each provider again, so whether dependencies are shared depends on the
     * providers, not on this factory.
     */
    @Override
    public AccessTokenProvider get() {
        return newInstance(
                (SessionAuthRequestExecutor) requestExecutorProvider.get(),
                (DeskAccountService) responseConverterProvider.get(),
                (CredentialsRepository) credentialsRepoProvider.get(),
                (TokenSupport) activeAccountRepoProvider.get()
        );
    }
}
