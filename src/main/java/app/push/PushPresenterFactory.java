package app.push;

import J7.c_2;

import J7.f_2;

import app.repository.PushRepository;

import app.accountinfo.AccountInfoInteractor;

/**
 * Each get() asks both providers again and builds a new presenter, so presenters are never shared
 * between calls.
 */
public final class PushPresenterFactory implements c_2 {
    private final f_2 pushRepoProvider;

    private final f_2 accountInfoProvider;

    public PushPresenterFactory(f_2 pushRepoProvider, f_2 accountInfoProvider) {
        this.pushRepoProvider = pushRepoProvider;
        this.accountInfoProvider = accountInfoProvider;
    }

    @Override
    public PushPresenter get() {
        // The casts require the providers to yield these exact types; anything else throws
        // ClassCastException.
        return newInstance((PushRepository) pushRepoProvider.get(), (AccountInfoInteractor) accountInfoProvider.get());
    }

    public static PushPresenterFactory create(f_2 pushRepoProvider, f_2 accountInfoProvider) {
        return new PushPresenterFactory(pushRepoProvider, accountInfoProvider);
    }

    public static PushPresenter newInstance(PushRepository pushRepo, AccountInfoInteractor accountInfo) {
        return new PushPresenter(pushRepo, accountInfo);
    }
}
