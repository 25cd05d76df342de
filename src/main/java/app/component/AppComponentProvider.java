/*
 * Builds the app's object graph from Dagger providers: createFactory returns a factory whose
 * create rejects a null context and constructs an AppComponentImpl. Its constructor fills every
 * Provider field through initCore, initServices and initFeatures, and no line there calls get, so
 * DoubleCheck-wrapped objects are created only on their first get, from a getter,
 * installLifecycleDelegate or a consumer. DoubleCheck.provider builds the object on first get and
 * returns that same instance afterwards, so consumers of one wrapped field share it within a
 * component. Each getter reads one field, or a static source, and casts the result.
 */
package app.component;

import account.AccountController;
import account.AccountDetails;
import account.AccountRepositoryFactory;
import account2.AccountCredentialsFactory;
import app.session.ActiveAccountRepository;
import session.RemovableItemSource;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import app.account.TeamworkAuthenticatorFactory;
import app.account.DeskAccountConverterFactory;
import app.account.ServiceProvider;
import app.account.SessionAuthTokenRemoverFactory;
import app.concurrent.MainThreadExecutor;
import app.concurrent.MainThreadHandler;
import app.di2.AccountManagerFactory;
import app.di2.AccountTypeFactory;
import app.di2.AuthRepositoryFactory;
import app.di2.AuthenticatorFactory;
import app.di2.CacheHelperFactory;
import app.di2.CachedHttpClientFactory;
import app.di2.ConverterFactory;
import app.di2.ConverterFactoryFactory;
import app.di2.DataRequestProcessorFactory;
import app.di2.AuthTokenTypesFactory;
import app.di2.HttpCacheFactory;
import app.di2.HttpClientFactory;
import app.di2.NoRedirectHttpClientFactory;
import app.di2.LifecycleFactory;
import app.di2.LifecycleManagerFactory;
import app.di2.LocalStoreFactory;
import app.di2.MoshiFactory;
import app.di2.RepoBindingFactory;
import app.di2.RepositoryFactory;
import app.di2.RequestTrackerFactory;
import app.di2.SharedPreferencesFactory;
import app.di2.NetworkStateNotifierFactory;
import app.di2.UserAgentFactory;
import app.di2.UserAgentInterceptorFactory;
import app.launchpad.auth.LaunchpadTokenSourceFactory;
import app.launchpad.network.AccessTokenProviderFactory;
import app.launchpad.network.DeskAccountLoaderFactory;
import app.launchpad.network.LaunchpadAdapterFactoryProvider;
import app.launchpad.network.LaunchpadApiClientFactory;
import app.launchpad.network.LaunchpadSessionAuthApiFactory;
import app.launchpad.network.LaunchpadSessionAuthRequestExecutorFactory;
import app.teamwork.RequestFactory;
import app.teamwork.ResultCallback;
import app.util.text.Serializer;
import bookmarks.BookmarksStore;
import bookmarksdi.BookmarkAdapterFactory;
import bookmarksdi.BookmarksStoreFactory;
import app.http.CacheConfigurator;
import clients.ClientIdRepositoryFactory;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import credentials.CredentialsRepository;
import credentials.CredentialsRepositoryImpl;
import credentials.CredentialsRepositoryImplFactory;
import events.EventBusFactory;
import executors.AuthExecutorFactory;
import executors.ExecutorProviderFactory;
import executors.ExecutorSource;
import executors.MainThreadHandlerFactory;
import executors.ProcessorExecutorFactory;
import health.HealthCheckStore;
import healthdi.HealthCheckStoreFactory;
import jobs.JobStore;
import jobs.JobStoreFactory;
import lifecycle.GlobalLifecycleDelegate;
import lifecycle.LogInterceptorInstaller;
import network.NetworkStateNotifier;
import notifications.NotificationsStore;
import parser.ParserFactory;
import parsing.EventTrackerFactory;
import parsing.ParserFactoryProvider;
import parsing.SerializerFactory;
import products.ProductDataSource;
import productsource.ProductSourceFactory;
import store.RepoBinding;
import resources.ResourceProvider;
import resourcesdi.ResourceProviderFactory;
import session.SessionProviderFactory;
import settings.SettingsFactory;
import settings.SettingsSourceFactory;
import settings.SettingsStoreFactory;
import app.local.LocalStore;
import sync.SyncSource;
import syncing.SyncSourceFactory;
import java.util.concurrent.Executor;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * Abstract, and its only public member is the static createFactory.
 */
public abstract class AppComponentProvider {

    /**
     * Returns a new factory on each call, and each create builds a separate graph, so two
     * components built this way share no DoubleCheck wrappers and each caches its own instances.
     */
    public static AppComponent.AppComponentFactory createFactory() {
        return new AppComponentFactoryImpl();
    }

    /**
     * Fields use the raw Provider type, so the type of each binding is checked only by the casts
     * in the getters; a mismatch shows up as a ClassCastException when that getter runs, not when
     * the graph is built.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Each field below is assigned exactly once, inside one of the three init steps, and the
         * getters only read them.
         */
        Provider accountCredentialsFactory;
        Provider accountManager;
        Provider productDataSourceFactory;
        Provider repoBinding;
        Provider launchpadAdapterFactory;
        Provider appContext;
        Provider httpCache;
        Provider launchpadTokenSourceFactory;
        Provider userAgent;
        Provider teamworkAuthenticator;
        Provider moshi;
        Provider bookmarkAdapter;
        Provider bookmarksStoreFactory;
        Provider bookmarksStore;
        Provider sessionAuthTokenRemover;
        Provider productDataSource;
        Provider credentialsRepository;
        Provider accountConverter;
        Provider accountRepository;
        Provider dataRequestProcessor;
        Provider deskAccountConverter;
        Provider accountKeyGenerator;
        Provider processorExecutor;
        Provider resourceProvider;
        Provider sessionAuthApi;
        Provider accessTokenProviderFactory;
        Provider sessionAuthRequestExecutorFactory;
        Provider launchpadApiClient;
        Provider notificationsStoreFactory;
        Provider sessionAuthRequestExecutor;
        Provider localStore;
        Provider launchpadTokenSource;
        Provider sessionCache;
        Provider networkStateNotifier;
        Provider cachedHttpClient;
        Provider accountCredentials;
        Provider healthCheckStore;
        Provider healthCheckStoreFactory;
        Provider dataRequestLifecycleManager;
        Provider dataRequestLifecycle;
        Provider clientIdRepository;
        Provider ioExecutor;
        Provider sessionAuthTokenRemoverFactory;
        Provider userLoginClient;
        Provider serializer;
        Provider serializerFactory;
        Provider cacheConfigurator;
        Provider credentialsRepositoryFactory;
        Provider noRedirectHttpClient;
        Provider notificationsStore;
        Provider parserFactoryProvider;
        Provider prefs;
        Provider converterFactory;
        Provider authenticator;
        Provider launchpadTokenConverter;
        Provider appLoginFlowClient;
        Provider resultConverterFactory;
        Provider httpClient;
        Provider accountRepositoryFactory;
        Provider accountController;
        Provider syncSource;
        Provider parserFactory;
        Provider jobStore;
        Provider syncSourceFactory;
        Provider responseSerializer;
        Provider userAgentInterceptor;
        Provider resultConverter;

        /**
         * The three steps must run in this order. initServices reads fields set by initCore, such
         * as appContext, processorExecutor, parserFactory, moshi, credentialsRepository,
         * teamworkAuthenticator and dataRequestProcessor. initFeatures reads fields from both,
         * such as launchpadTokenSourceFactory, launchpadApiClient, userLoginClient,
         * dataRequestLifecycleManager and responseSerializer. Running a step early hands null
         * fields to the factories.
         */
        AppComponentImpl(Context context) {
            initCore(context);
            initServices(context);
            initFeatures(context);
        }

        /**
         * A field must be assigned before any later line passes it to a factory. For example,
         * credentialsRepositoryFactory needs localStore and accountManager, and both of those need
         * appContext.
         */
        private void initCore(Context context) {
            // InstanceFactory returns the very context passed to create on every get, so whatever
            // Context the caller supplies is held for the component's lifetime and handed to every
            // factory that takes appContext.
            this.appContext = InstanceFactory.create(context);
            // Wrapped in DoubleCheck, so AccountManagerFactory runs only on the first get;
            // credentialsRepositoryFactory and accountCredentialsFactory both take this provider,
            // so any AccountManager they get from it is the same object.
            this.accountManager = DoubleCheck.provider(AccountManagerFactory.create(this.appContext));
            this.localStore = DoubleCheck.provider(LocalStoreFactory.create(this.appContext));
            // credentialsRepositoryFactory holds the bare factory, while credentialsRepository
            // wraps it. The getters read only credentialsRepository.
            this.credentialsRepositoryFactory = CredentialsRepositoryImplFactory.create(this.appContext, this.localStore, this.accountManager);
            this.credentialsRepository = DoubleCheck.provider(this.credentialsRepositoryFactory);
            // dataRequestProcessor, productDataSourceFactory and dataRequestLifecycle all take
            // this one provider, so they share one lifecycle manager instance.
            this.dataRequestLifecycleManager = DoubleCheck.provider(LifecycleManagerFactory.create(ExecutorSource.create()));
            this.processorExecutor = DoubleCheck.provider(ProcessorExecutorFactory.create());
            // Needs dataRequestLifecycleManager and processorExecutor, so both must stay assigned
            // above this line.
            this.dataRequestProcessor = DoubleCheck.provider(DataRequestProcessorFactory.create(this.dataRequestLifecycleManager, this.processorExecutor, ExecutorSource.create()));
            this.moshi = DoubleCheck.provider(MoshiFactory.create());
            // parserFactoryProvider stays unwrapped; getParserFactory, deskAccountConverter and
            // launchpadAdapterFactory all read the cached parserFactory wrapper instead, so they
            // share one ParserFactory.
            this.parserFactoryProvider = ParserFactoryProvider.create(this.moshi);
            this.parserFactory = DoubleCheck.provider(this.parserFactoryProvider);
            // responseSerializer feeds both deskAccountConverter below and serializerFactory in
            // initFeatures, and the DoubleCheck wrapper gives them one instance.
            this.responseSerializer = DoubleCheck.provider(EventTrackerFactory.create(this.moshi));
            // Both inputs come from moshi, so moshi has to be built first.
            this.deskAccountConverter = DoubleCheck.provider(DeskAccountConverterFactory.create(this.parserFactory, this.responseSerializer));
            // Chain so far: moshi gives parserFactory and responseSerializer, which give
            // deskAccountConverter, then accountConverter, then accountCredentials, then
            // accountRepository.
            this.accountConverter = DoubleCheck.provider(ConverterFactory.create(this.deskAccountConverter));
            this.accountCredentialsFactory = AccountCredentialsFactory.create(AccountTypeFactory.create(), this.accountManager, this.accountConverter);
            this.accountCredentials = DoubleCheck.provider(this.accountCredentialsFactory);
            this.accountRepositoryFactory = AccountRepositoryFactory.create(this.dataRequestProcessor, this.accountCredentials);
            this.accountRepository = DoubleCheck.provider(this.accountRepositoryFactory);
            this.accountKeyGenerator = DoubleCheck.provider(AuthRepositoryFactory.create());
            // All seven inputs must already be set. getAccountDetails and
            // getActiveAccountRepository both read this one provider, each under a different
            // interface.
            this.teamworkAuthenticator = DoubleCheck.provider(TeamworkAuthenticatorFactory.create(this.accountManager, this.accountRepository, this.deskAccountConverter, this.accountKeyGenerator, this.credentialsRepository, AccountTypeFactory.create(), AuthTokenTypesFactory.create()));
            // repoBinding takes accountRepository directly, while accountController on the next
            // line goes through teamworkAuthenticator instead.
            this.repoBinding = DoubleCheck.provider(RepoBindingFactory.create(this.accountRepository));
            // Built from teamworkAuthenticator, the same cached provider getAccountDetails and
            // getActiveAccountRepository read, so all three getters rest on one authenticator
            // instance.
            this.accountController = DoubleCheck.provider(RepositoryFactory.create(this.teamworkAuthenticator));
            this.productDataSourceFactory = ProductSourceFactory.create(this.dataRequestProcessor, this.dataRequestLifecycleManager);
            this.productDataSource = DoubleCheck.provider(this.productDataSourceFactory);
            // sessionCache is not wrapped in DoubleCheck, so every getSessionCache call and every
            // consumer's get goes straight to SessionProviderFactory; nothing in this component
            // caches the result.
            this.sessionCache = SessionProviderFactory.create(this.credentialsRepository);
        }

        /**
         * After three standalone providers, builds the HTTP stack, then the inputs and
         * construction of launchpadApiClient, then the session-auth executor, token provider and
         * remover built on it, and finally the parts of launchpadTokenSourceFactory.
         */
        private void initServices(Context context) {
            this.appLoginFlowClient = DoubleCheck.provider(SettingsFactory.create());
            this.userLoginClient = DoubleCheck.provider(EventBusFactory.create());
            this.sessionAuthApi = DoubleCheck.provider(LaunchpadSessionAuthApiFactory.create());
            // httpCache goes into both cachedHttpClient and httpClient, and the DoubleCheck
            // wrapper gives both one cache object.
            this.httpCache = DoubleCheck.provider(HttpCacheFactory.create(this.appContext));
            this.cachedHttpClient = DoubleCheck.provider(CachedHttpClientFactory.create(this.httpCache));
            // AuthExecutorFactory.create() is passed bare; getAuthenticator and httpClient both
            // read this one cached wrapper.
            this.authenticator = DoubleCheck.provider(AuthenticatorFactory.create(AuthExecutorFactory.create()));
            this.userAgent = DoubleCheck.provider(UserAgentFactory.create(this.appContext));
            this.userAgentInterceptor = DoubleCheck.provider(UserAgentInterceptorFactory.create(this.userAgent));
            this.httpClient = DoubleCheck.provider(HttpClientFactory.create(this.cachedHttpClient, this.httpCache, this.authenticator, this.userAgentInterceptor));
            // Built from httpClient's provider, so noRedirectHttpClient and getHttpClient work
            // from one cached httpClient.
            this.noRedirectHttpClient = DoubleCheck.provider(NoRedirectHttpClientFactory.create(this.httpClient));
            // getExecutor returns this wrapper, which is built from the same processorExecutor
            // that dataRequestProcessor takes in initCore.
            this.ioExecutor = DoubleCheck.provider(ExecutorProviderFactory.create(this.processorExecutor));
            // Takes ioExecutor from the line above and parserFactory from initCore.
            this.launchpadAdapterFactory = LaunchpadAdapterFactoryProvider.create(this.ioExecutor, ExecutorSource.create(), this.parserFactory);
            // Takes the same moshi provider as parserFactory and responseSerializer, so any Moshi
            // the three get is one instance.
            this.converterFactory = DoubleCheck.provider(ConverterFactoryFactory.create(this.moshi));
            this.cacheConfigurator = DoubleCheck.provider(CacheHelperFactory.create());
            // Takes eight providers, all assigned earlier in this method. The unwrapped result is
            // reused by sessionAuthRequestExecutorFactory here and by notificationsStoreFactory in
            // initFeatures.
            this.launchpadApiClient = LaunchpadApiClientFactory.create(this.appLoginFlowClient, this.userLoginClient, this.sessionAuthApi, this.httpClient, this.noRedirectHttpClient, this.launchpadAdapterFactory, this.converterFactory, this.cacheConfigurator);
            this.sessionAuthRequestExecutorFactory = LaunchpadSessionAuthRequestExecutorFactory.create(this.launchpadApiClient, this.sessionAuthApi);
            // getSessionAuthExecutor and the token provider below both read this cached wrapper,
            // not the bare factory above.
            this.sessionAuthRequestExecutor = DoubleCheck.provider(this.sessionAuthRequestExecutorFactory);
            // Kept in a local so the same object is stored in accessTokenProviderFactory and also
            // passed to sessionAuthTokenRemoverFactory.
            AccessTokenProviderFactory accessTokenProviderFactory = AccessTokenProviderFactory.create(this.sessionAuthRequestExecutor, ServiceProvider.getInstance(), this.credentialsRepository, this.teamworkAuthenticator);
            this.accessTokenProviderFactory = accessTokenProviderFactory;
            // sessionCache comes from initCore. The token provider is the one built just above.
            this.sessionAuthTokenRemoverFactory = SessionAuthTokenRemoverFactory.create(this.dataRequestProcessor, this.sessionCache, accessTokenProviderFactory);
            // getSessionAuthTokenRemover reads only this cached wrapper.
            this.sessionAuthTokenRemover = DoubleCheck.provider(this.sessionAuthTokenRemoverFactory);
            // Read only by launchpadTokenSourceFactory at the end of this method.
            this.clientIdRepository = DoubleCheck.provider(ClientIdRepositoryFactory.create());
            this.launchpadTokenConverter = DoubleCheck.provider(SettingsSourceFactory.create());
            this.resultConverterFactory = SettingsStoreFactory.create(this.launchpadTokenConverter);
            // launchpadTokenConverter feeds resultConverterFactory, which resultConverter caches;
            // launchpadTokenSourceFactory below takes the cached one.
            this.resultConverter = DoubleCheck.provider(this.resultConverterFactory);
            // Mixes dataRequestProcessor from initCore with providers from this method.
            // launchpadTokenSource in initFeatures wraps the result.
            this.launchpadTokenSourceFactory = LaunchpadTokenSourceFactory.newInstance(this.dataRequestProcessor, this.clientIdRepository, this.appLoginFlowClient, this.resultConverter);
        }

        /**
         * Builds feature stores from fields of the two earlier steps, mostly through DoubleCheck
         * wrappers, with each bare factory kept in its own field beside the wrapper that caches
         * it.
         */
        private void initFeatures(Context context) {
            this.launchpadTokenSource = DoubleCheck.provider(this.launchpadTokenSourceFactory);
            // Takes the unwrapped launchpadApiClient from initServices; notificationsStore below
            // caches the result for getNotificationsStore.
            this.notificationsStoreFactory = DeskAccountLoaderFactory.create(this.launchpadApiClient, this.userLoginClient);
            this.notificationsStore = DoubleCheck.provider(this.notificationsStoreFactory);
            this.dataRequestLifecycle = DoubleCheck.provider(LifecycleFactory.create(this.dataRequestLifecycleManager));
            // Needs only appContext; getHealthCheckStore reads the cached healthCheckStore built
            // from it.
            this.healthCheckStoreFactory = HealthCheckStoreFactory.create(this.appContext);
            this.healthCheckStore = DoubleCheck.provider(this.healthCheckStoreFactory);
            this.resourceProvider = DoubleCheck.provider(ResourceProviderFactory.create(this.appContext));
            this.jobStore = DoubleCheck.provider(JobStoreFactory.create());
            // Kept in a local so bookmarkAdapter and bookmarksStoreFactory share the same factory
            // object.
            BookmarkAdapterFactory bookmarkAdapterFactory = BookmarkAdapterFactory.create(this.moshi);
            this.bookmarkAdapter = bookmarkAdapterFactory;
            // jobStore is the same cached provider getJobStore reads, so the bookmarks store and
            // getJobStore share one JobStore.
            this.bookmarksStoreFactory = BookmarksStoreFactory.create(this.dataRequestProcessor, this.jobStore, bookmarkAdapterFactory);
            this.bookmarksStore = DoubleCheck.provider(this.bookmarksStoreFactory);
            this.prefs = DoubleCheck.provider(SharedPreferencesFactory.create(this.appContext));
            // Takes the prefs provider that getPreferences reads, so both share one
            // SharedPreferences object, while RequestTrackerFactory.create() is passed bare.
            this.syncSourceFactory = SyncSourceFactory.create(this.appContext, RequestTrackerFactory.create(), this.prefs);
            this.syncSource = DoubleCheck.provider(this.syncSourceFactory);
            this.networkStateNotifier = DoubleCheck.provider(NetworkStateNotifierFactory.create(this.appContext));
            // serializerFactory is built from responseSerializer, and serializer caches it;
            // installLogInterceptors is the only reader of serializer.
            this.serializerFactory = SerializerFactory.create(this.responseSerializer);
            this.serializer = DoubleCheck.provider(this.serializerFactory);
        }

        /**
         * serializer.get() runs here, at install time, not while the graph is built. The
         * argument is returned unchanged, and installLifecycleDelegate ignores that return value.
         */
        private GlobalLifecycleDelegate installLogInterceptors(GlobalLifecycleDelegate lifecycleDelegate) {
            LogInterceptorInstaller.install(lifecycleDelegate, (Serializer) this.serializer.get());
            return lifecycleDelegate;
        }

        @Override
        public AccountController getAccountController() {
            return (AccountController) this.accountController.get();
        }

        @Override
        public RemovableItemSource getSessionAuthTokenRemover() {
            return (RemovableItemSource) this.sessionAuthTokenRemover.get();
        }

        @Override
        public MainThreadHandler getMainThreadHandler() {
            // No field backs this getter: each call goes to
            // MainThreadHandlerFactory.provideMainThreadHandler, and nothing here caches its
            // result.
            return MainThreadHandlerFactory.provideMainThreadHandler();
        }

        @Override
        public ProductDataSource getProductDataSource() {
            return (ProductDataSource) this.productDataSource.get();
        }

        @Override
        public Executor getExecutor() {
            return (Executor) this.ioExecutor.get();
        }

        @Override
        public CacheConfigurator getCacheConfigurator() {
            return (CacheConfigurator) this.cacheConfigurator.get();
        }

        @Override
        public DataRequestProcessor getDataRequestProcessor() {
            return (DataRequestProcessor) this.dataRequestProcessor.get();
        }

        @Override
        public JobStore getJobStore() {
            return (JobStore) this.jobStore.get();
        }

        @Override
        public ParserFactory getParserFactory() {
            return (ParserFactory) this.parserFactory.get();
        }

        @Override
        public AccountManager getAccountManager() {
            return (AccountManager) this.accountManager.get();
        }

        /**
         * getCredentialsRepository and getCredentials both read credentialsRepository, each under a
         * different interface.
         */
        @Override
        public CredentialsRepositoryImpl getCredentialsRepository() {
            return (CredentialsRepositoryImpl) this.credentialsRepository.get();
        }

        /**
         * Returns what authenticator provides, which is the AuthenticatorFactory result.
         */
        @Override
        public ResultCallback getAuthenticator() {
            return (ResultCallback) this.authenticator.get();
        }

        /**
         * Returns the networkStateNotifier provider built by NetworkStateNotifierFactory from the
         * app context.
         */
        @Override
        public NetworkStateNotifier getNetworkStateNotifier() {
            return (NetworkStateNotifier) this.networkStateNotifier.get();
        }

        @Override
        public NotificationsStore getNotificationsStore() {
            return (NotificationsStore) this.notificationsStore.get();
        }

        @Override
        public MainThreadExecutor getMainThreadExecutor() {
            // Like getMainThreadHandler, this reads no field and calls
            // ExecutorSource.provideMainThreadExecutor on every call.
            return ExecutorSource.provideMainThreadExecutor();
        }

        @Override
        public AccountDetails getAccountDetails() {
            return (AccountDetails) this.teamworkAuthenticator.get();
        }

        @Override
        public ActiveAccountRepository getActiveAccountRepository() {
            return (ActiveAccountRepository) this.teamworkAuthenticator.get();
        }

        @Override
        public BookmarksStore getBookmarksStore() {
            return (BookmarksStore) this.bookmarksStore.get();
        }

        @Override
        public HealthCheckStore getHealthCheckStore() {
            return (HealthCheckStore) this.healthCheckStore.get();
        }

        @Override
        public SharedPreferences getPreferences() {
            return (SharedPreferences) this.prefs.get();
        }

        @Override
        public SyncSource getSyncSource() {
            return (SyncSource) this.syncSource.get();
        }

        /**
         * Reads httpClient, which HttpClientFactory builds from cachedHttpClient, httpCache,
         * authenticator and userAgentInterceptor.
         */
        @Override
        public OkHttpClient getHttpClient() {
            return (OkHttpClient) this.httpClient.get();
        }

        /**
         * The UserAgentFactory value. userAgentInterceptor is built from the same provider.
         */
        @Override
        public String getUserAgent() {
            return (String) this.userAgent.get();
        }

        @Override
        public Converter.Factory getConverterFactory() {
            return (Converter.Factory) this.converterFactory.get();
        }

        @Override
        public ResourceProvider getResourceProvider() {
            return (ResourceProvider) this.resourceProvider.get();
        }

        @Override
        public void installLifecycleDelegate(GlobalLifecycleDelegate lifecycleDelegate) {
            // Each call runs LogInterceptorInstaller.install again with the same serializer
            // instance; nothing here records an earlier call.
            installLogInterceptors(lifecycleDelegate);
        }

        @Override
        public LocalStore getLocalStore() {
            return (LocalStore) this.localStore.get();
        }

        @Override
        public RepoBinding getRepoBinding() {
            return (RepoBinding) this.repoBinding.get();
        }

        /**
         * launchpadTokenSource wraps launchpadTokenSourceFactory, which is built in initServices.
         */
        @Override
        public RequestFactory getLaunchpadTokenSource() {
            return (RequestFactory) this.launchpadTokenSource.get();
        }

        @Override
        public caching.SecondaryCache getSessionCache() {
            return (caching.SecondaryCache) this.sessionCache.get();
        }

        @Override
        public app.launchpad.network.SessionAuthRequestExecutor getSessionAuthExecutor() {
            return (app.launchpad.network.SessionAuthRequestExecutor) this.sessionAuthRequestExecutor.get();
        }

        @Override
        public CredentialsRepository getCredentials() {
            return (CredentialsRepository) this.credentialsRepository.get();
        }
    }

    /**
     * The one AppComponentFactory implementation here, and its create is the only place an
     * AppComponentImpl is constructed.
     */
    private static final class AppComponentFactoryImpl implements AppComponent.AppComponentFactory {
        @Override
        public AppComponent create(Context context) {
            // Throws NullPointerException for a null context before any field is assigned.
            Preconditions.checkNotNull(context);
            return new AppComponentImpl(context);
        }
    }
}
