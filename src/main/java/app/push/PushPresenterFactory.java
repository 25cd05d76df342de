/*
 * Builds PushPresenter instances from two providers: each get() pulls a PushRepository and an
 * AccountInfoInteractor, casts them and passes them to newInstance. Every call therefore yields a
 * separate presenter with its own subscribed flag and key store, and create is the static way to
 * obtain the factory.
 */
package app.push;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.repository.PushRepository;

import account.info.AccountInfoInteractor;

public final class PushPresenterFactory implements Factory {
    private final Provider pushRepoProvider;

    private final Provider accountInfoProvider;

    public PushPresenterFactory(Provider pushRepoProvider, Provider accountInfoProvider) {
        this.pushRepoProvider = pushRepoProvider;
        this.accountInfoProvider = accountInfoProvider;
    }

    @Override
    public PushPresenter get() {
        return newInstance((PushRepository) pushRepoProvider.get(), (AccountInfoInteractor) accountInfoProvider.get());
    }

    public static PushPresenterFactory create(Provider pushRepoProvider, Provider accountInfoProvider) {
        return new PushPresenterFactory(pushRepoProvider, accountInfoProvider);
    }

    public static PushPresenter newInstance(PushRepository pushRepo, AccountInfoInteractor accountInfo) {
        return new PushPresenter(pushRepo, accountInfo);
    }
}
