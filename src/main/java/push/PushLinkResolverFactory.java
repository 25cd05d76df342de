/*
 * Dagger factory that builds a DeskPushLinkResolver from eight providers. create stores the
 * providers. Each get call pulls one value from every provider in constructor order and passes
 * them to newInstance, which calls the resolver constructor. The providers are raw, so types are
 * checked only by the casts at get time.
 */
package push;

import account.AccountDetails;

import app.session.ActiveAccountRepository;

import android.content.Context;

import store.RepoBinding;

import credentials.CredentialsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import notifications.NotificationsRepository;

import prefs.AccountPrefsDelegate;

import url.UrlInteractor;

public final class PushLinkResolverFactory implements Factory<DeskPushLinkResolver> {
    /**
     * Field order here differs from constructor order; get reads the fields by name, so their
     * position here carries no meaning.
     */
    private final Provider accountPrefsDelegateProvider;
    private final Provider activeAccountRepositoryProvider;
    private final Provider accountDetailsProvider;
    private final Provider androidAccountsRepoProvider;
    private final Provider contextProvider;
    private final Provider credentialsRepoProvider;
    private final Provider notificationsRepoProvider;
    private final Provider urlInteractorProvider;

    /**
     * Every parameter is a raw Provider, so two arguments swapped by a caller still compile and
     * fail only when get casts them.
     */
    public PushLinkResolverFactory(Provider contextProvider, Provider urlInteractorProvider, Provider notificationsRepoProvider, Provider accountDetailsProvider, Provider activeAccountRepositoryProvider, Provider credentialsRepoProvider, Provider accountPrefsDelegateProvider, Provider androidAccountsRepoProvider) {
        this.contextProvider = contextProvider;
        this.urlInteractorProvider = urlInteractorProvider;
        this.notificationsRepoProvider = notificationsRepoProvider;
        this.accountDetailsProvider = accountDetailsProvider;
        this.activeAccountRepositoryProvider = activeAccountRepositoryProvider;
        this.credentialsRepoProvider = credentialsRepoProvider;
        this.accountPrefsDelegateProvider = accountPrefsDelegateProvider;
        this.androidAccountsRepoProvider = androidAccountsRepoProvider;
    }

    /**
     * Nothing is cached here: each call invokes get on all eight providers and constructs a new
     * resolver.
     */
    @Override
    public DeskPushLinkResolver get() {
        // Each cast must match what its provider supplies.
        return newInstance((Context) this.contextProvider.get(), (UrlInteractor) this.urlInteractorProvider.get(), (NotificationsRepository) this.notificationsRepoProvider.get(), (AccountDetails) this.accountDetailsProvider.get(), (ActiveAccountRepository) this.activeAccountRepositoryProvider.get(), (CredentialsRepository) this.credentialsRepoProvider.get(), (AccountPrefsDelegate) this.accountPrefsDelegateProvider.get(), (RepoBinding) this.androidAccountsRepoProvider.get());
    }

    /**
     * Static entry point equal to the constructor; it adds no checks on the providers.
     */
    public static PushLinkResolverFactory create(Provider contextProvider, Provider urlInteractorProvider, Provider notificationsRepoProvider, Provider accountDetailsProvider, Provider activeAccountRepositoryProvider, Provider credentialsRepoProvider, Provider accountPrefsDelegateProvider, Provider androidAccountsRepoProvider) {
        return new PushLinkResolverFactory(contextProvider, urlInteractorProvider, notificationsRepoProvider, accountDetailsProvider, activeAccountRepositoryProvider, credentialsRepoProvider, accountPrefsDelegateProvider, androidAccountsRepoProvider);
    }

    /**
     * Builds a resolver directly from resolved values; the resolver's own null checks run only
     * after its super call.
     */
    public static DeskPushLinkResolver newInstance(Context context, UrlInteractor urlInteractor, NotificationsRepository notificationsRepo, AccountDetails accountDetails, ActiveAccountRepository activeAccountRepository, CredentialsRepository credentialsRepo, AccountPrefsDelegate accountPrefsDelegate, RepoBinding androidAccountsRepo) {
        return new DeskPushLinkResolver(context, urlInteractor, notificationsRepo, accountDetails, activeAccountRepository, credentialsRepo, accountPrefsDelegate, androidAccountsRepo);
    }
}
