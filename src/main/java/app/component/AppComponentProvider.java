package app.component;

import account.AccountController;
import account.AccountDetails;
import account.AccountRepositoryFactory;
import account2.AccountCredentialsFactory;
import accountstate.ActiveAccountRepository;
import accountstate.RemovableItemSource;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import app.account.AccountSessionFactory;
import app.account.DeskAccountConverterFactory;
import app.account.ServiceProvider;
import app.account.SessionAuthTokenRemoverFactory;
import app.concurrent.MainThreadExecutor;
import app.concurrent.MainThreadHandler;
import app.di2.AccountManagerFactory;
import app.di2.AppIdFactory;
import app.di2.AuthRepositoryFactory;
import app.di2.AuthenticatorFactory;
import app.di2.CacheHelperFactory;
import app.di2.CachedHttpClientFactory;
import app.di2.ConverterFactory;
import app.di2.ConverterFactoryFactory;
import app.di2.DataRequestProcessorFactory;
import app.di2.DefaultListFactory;
import app.di2.HttpCacheFactory;
import app.di2.HttpClientFactory;
import app.di2.HttpClientNoCacheFactory;
import app.di2.LifecycleFactory;
import app.di2.LifecycleManagerFactory;
import app.di2.LocalStoreFactory;
import app.di2.MoshiFactory;
import app.di2.RepoBindingFactory;
import app.di2.RepositoryFactory;
import app.di2.RequestTrackerFactory;
import app.di2.SharedPreferencesFactory;
import app.di2.StorageFactory;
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
import cache.CacheConfigurator;
import clients.ClientIdRepositoryFactory;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import credentials.CredentialsRepository;
import credentials.CredentialsRepository2;
import credentials.CredentialsRepository2Factory;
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
import repo.RepoBinding;
import resources.ResourceProvider;
import resourcesdi.ResourceProviderFactory;
import session.SessionProviderFactory;
import settings.SettingsFactory;
import settings.SettingsSourceFactory;
import settings.SettingsStoreFactory;
import storage.LocalStore;
import sync.SyncSource;
import syncing.SyncSourceFactory;
import java.util.concurrent.Executor;

/**
 * Builds the application object graph. Callers reach it only through the factory returned by
 * createFactory.
 */
public abstract class AppComponentProvider {

    /**
     * Returns a new factory on each call. The factory holds no state of its own.
     */
    public static AppComponent.AppComponentFactory createFactory() {
        return new AppComponentFactoryImpl();
    }

    /**
     * Each field holds a provider. Getters call get() on it and cast the result to the interface
     * the method returns. Some providers back more than one getter.
     */
    private static final class AppComponentImpl implements AppComponent {
        J7.f_2 accountCredentials;
        J7.f_2 accountManager;
        J7.f_2 adapter;
        J7.f_2 analyticsClient;
        J7.f_2 analyticsSink;
        J7.f_2 appContext;
        J7.f_2 appDataDir;
        J7.f_2 appInitializer;
        J7.f_2 appVersion;
        J7.f_2 authSession;
        J7.f_2 baseProvider;
        J7.f_2 bookmarkAdapter;
        J7.f_2 bookmarkSyncer;
        J7.f_2 bookmarksStore;
        J7.f_2 cacheJobs;
        J7.f_2 cacheService;
        J7.f_2 configProvider;
        J7.f_2 dataLayer;
        J7.f_2 dataRepository;
        J7.f_2 dataRequestProcessor;
        J7.f_2 dbHelper;
        J7.f_2 dispatcher;
        J7.f_2 dispatcherFactory;
        J7.f_2 documentStore;
        J7.f_2 eventBus;
        J7.f_2 eventDispatcher;
        J7.f_2 eventHub;
        J7.f_2 eventPipeline;
        J7.f_2 eventRouter;
        J7.f_2 eventSink;
        J7.f_2 eventTracker;
        J7.f_2 featureFlags;
        J7.f_2 fileResolver;
        J7.f_2 fileStore;
        J7.f_2 fileSystem;
        J7.f_2 graphSource;
        J7.f_2 healthCheckStore;
        J7.f_2 healthChecker;
        J7.f_2 httpClient;
        J7.f_2 httpRetry;
        J7.f_2 ioDispatcherFactory;
        J7.f_2 ioExecutor;
        J7.f_2 jobRunner;
        J7.f_2 jobScheduler;
        J7.f_2 logInterceptors;
        J7.f_2 loggingGate;
        J7.f_2 networkMonitor;
        J7.f_2 networkService;
        J7.f_2 noCacheHttpClient;
        J7.f_2 notificationsStore;
        J7.f_2 preferenceSource;
        J7.f_2 prefs;
        J7.f_2 resourceProvider;
        J7.f_2 retryPolicy;
        J7.f_2 schedulerRunner;
        J7.f_2 schedulerSource;
        J7.f_2 schedulerWrapper;
        J7.f_2 secretStore;
        J7.f_2 sessionRepository;
        J7.f_2 sessionService;
        J7.f_2 settingsProvider;
        J7.f_2 settingsStore;
        J7.f_2 subscriptionStore;
        J7.f_2 syncScheduler;
        J7.f_2 threadSource;
        J7.f_2 versionProvider;
        J7.f_2 workerPool;
        private final AppComponentImpl self = this;

        /**
         * The three steps must run in this order. initServices reads fields set by initCore, such
         * as appContext, dispatcherFactory, settingsStore, baseProvider, configProvider,
         * authSession and dataRequestProcessor. initFeatures reads fields from both, such as
         * appInitializer, eventPipeline, jobScheduler, httpClient and threadSource. Running a step
         * early hands null fields to the factories.
         */
        AppComponentImpl(Context context) {
            initCore(context);
            initServices(context);
            initFeatures(context);
        }

        /**
         * A field must be assigned before any later line passes it to a factory. For example,
         * networkService needs eventTracker and accountManager, and both of those need appContext.
         */
        private void initCore(Context context) {
            this.appContext = J7.d_2.a(context);
            this.accountManager = J7.b_2.c(AccountManagerFactory.create(this.appContext));
            this.eventTracker = J7.b_2.c(LocalStoreFactory.create(this.appContext));
            // networkService holds the bare factory, while configProvider wraps it. The getters
            // read only configProvider.
            this.networkService = CredentialsRepository2Factory.create(this.appContext, this.eventTracker, this.accountManager);
            this.configProvider = J7.b_2.c(this.networkService);
            this.httpClient = J7.b_2.c(LifecycleManagerFactory.create(ExecutorSource.newIoExecutorService()));
            this.dispatcherFactory = J7.b_2.c(ProcessorExecutorFactory.create());
            // Needs httpClient and dispatcherFactory, so both must stay assigned above this line.
            this.dataRequestProcessor = J7.b_2.c(DataRequestProcessorFactory.create(this.httpClient, this.dispatcherFactory, ExecutorSource.newIoExecutorService()));
            this.baseProvider = J7.b_2.c(MoshiFactory.create());
            this.preferenceSource = ParserFactoryProvider.create(this.baseProvider);
            this.settingsStore = J7.b_2.c(this.preferenceSource);
            this.threadSource = J7.b_2.c(EventTrackerFactory.create(this.baseProvider));
            // Both inputs come from baseProvider, so baseProvider has to be built first.
            this.dbHelper = J7.b_2.c(DeskAccountConverterFactory.create(this.settingsStore, this.threadSource));
            this.dataLayer = J7.b_2.c(ConverterFactory.create(this.dbHelper));
            this.accountCredentials = AccountCredentialsFactory.create(AppIdFactory.create(), this.accountManager, this.dataLayer);
            this.graphSource = J7.b_2.c(this.accountCredentials);
            this.sessionRepository = AccountRepositoryFactory.create(this.dataRequestProcessor, this.graphSource);
            this.dataRepository = J7.b_2.c(this.sessionRepository);
            this.dispatcher = J7.b_2.c(AuthRepositoryFactory.create());
            // All seven inputs must already be set. getSessionRepository and
            // getSyncSessionRepository both read this one provider, each under a different
            // interface.
            this.authSession = J7.b_2.c(AccountSessionFactory.create(this.accountManager, this.dataRepository, this.dbHelper, this.dispatcher, this.configProvider, AppIdFactory.create(), DefaultListFactory.create()));
            this.analyticsClient = J7.b_2.c(RepoBindingFactory.create(this.dataRepository));
            this.sessionService = J7.b_2.c(RepositoryFactory.create(this.authSession));
            this.adapter = ProductSourceFactory.create(this.dataRequestProcessor, this.httpClient);
            this.cacheService = J7.b_2.c(this.adapter);
            this.fileResolver = SessionProviderFactory.create(this.configProvider);
        }

        private void initServices(Context context) {
            this.schedulerSource = J7.b_2.c(SettingsFactory.create());
            this.jobScheduler = J7.b_2.c(EventBusFactory.create());
            this.eventBus = J7.b_2.c(LaunchpadSessionAuthApiFactory.create());
            this.appDataDir = J7.b_2.c(HttpCacheFactory.create(this.appContext));
            this.fileSystem = J7.b_2.c(CachedHttpClientFactory.create(this.appDataDir));
            this.retryPolicy = J7.b_2.c(AuthenticatorFactory.create(AuthExecutorFactory.create()));
            this.appVersion = J7.b_2.c(UserAgentFactory.create(this.appContext));
            this.versionProvider = J7.b_2.c(UserAgentInterceptorFactory.create(this.appVersion));
            this.secretStore = J7.b_2.c(HttpClientFactory.create(this.fileSystem, this.appDataDir, this.retryPolicy, this.versionProvider));
            this.noCacheHttpClient = J7.b_2.c(HttpClientNoCacheFactory.create(this.secretStore));
            this.ioExecutor = J7.b_2.c(ExecutorProviderFactory.provideExecutor(this.dispatcherFactory));
            // Takes ioExecutor from the line above and settingsStore from initCore.
            this.analyticsSink = LaunchpadAdapterFactoryProvider.create(this.ioExecutor, ExecutorSource.newIoExecutorService(), this.settingsStore);
            this.resourceProvider = J7.b_2.c(ConverterFactoryFactory.create(this.baseProvider));
            this.networkMonitor = J7.b_2.c(CacheHelperFactory.create());
            // Takes eight providers, all assigned earlier in this method. The unwrapped result is
            // reused by eventHub here and by eventRouter in initFeatures.
            this.eventPipeline = LaunchpadApiClientFactory.create(this.schedulerSource, this.jobScheduler, this.eventBus, this.secretStore, this.noCacheHttpClient, this.analyticsSink, this.resourceProvider, this.networkMonitor);
            this.eventHub = LaunchpadSessionAuthRequestExecutorFactory.create(this.eventPipeline, this.eventBus);
            this.eventSink = J7.b_2.c(this.eventHub);
            // Kept in a local so the same object is stored in eventDispatcher and also passed to
            // jobRunner.
            AccessTokenProviderFactory accessTokenProviderFactory = AccessTokenProviderFactory.create(this.eventSink, ServiceProvider.getInstance(), this.configProvider, this.authSession);
            this.eventDispatcher = accessTokenProviderFactory;
            // fileResolver comes from initCore. The token provider is the one built just above.
            this.jobRunner = SessionAuthTokenRemoverFactory.create(this.dataRequestProcessor, this.fileResolver, accessTokenProviderFactory);
            this.cacheJobs = J7.b_2.c(this.jobRunner);
            this.ioDispatcherFactory = J7.b_2.c(ClientIdRepositoryFactory.create());
            this.schedulerRunner = J7.b_2.c(SettingsSourceFactory.create());
            this.schedulerWrapper = SettingsStoreFactory.create(this.schedulerRunner);
            this.workerPool = J7.b_2.c(this.schedulerWrapper);
            // Mixes dataRequestProcessor from initCore with providers from this method.
            // featureFlags in initFeatures wraps the result.
            this.appInitializer = LaunchpadTokenSourceFactory.newInstance(this.dataRequestProcessor, this.ioDispatcherFactory, this.schedulerSource, this.workerPool);
        }

        private void initFeatures(Context context) {
            this.featureFlags = J7.b_2.c(this.appInitializer);
            this.eventRouter = DeskAccountLoaderFactory.create(this.eventPipeline, this.jobScheduler);
            this.notificationsStore = J7.b_2.c(this.eventRouter);
            this.httpRetry = J7.b_2.c(LifecycleFactory.create(this.httpClient));
            this.healthChecker = HealthCheckStoreFactory.create(this.appContext);
            this.healthCheckStore = J7.b_2.c(this.healthChecker);
            this.documentStore = J7.b_2.c(ResourceProviderFactory.create(this.appContext));
            this.subscriptionStore = J7.b_2.c(JobStoreFactory.create());
            // Kept in a local so bookmarkAdapter and bookmarkSyncer share the same factory object.
            BookmarkAdapterFactory bookmarkAdapterFactory = BookmarkAdapterFactory.create(this.baseProvider);
            this.bookmarkAdapter = bookmarkAdapterFactory;
            this.bookmarkSyncer = BookmarksStoreFactory.create(this.dataRequestProcessor, this.subscriptionStore, bookmarkAdapterFactory);
            this.bookmarksStore = J7.b_2.c(this.bookmarkSyncer);
            this.prefs = J7.b_2.c(SharedPreferencesFactory.create(this.appContext));
            // Needs prefs, which must be assigned on the line above.
            this.syncScheduler = SyncSourceFactory.create(this.appContext, RequestTrackerFactory.create(), this.prefs);
            this.settingsProvider = J7.b_2.c(this.syncScheduler);
            this.fileStore = J7.b_2.c(StorageFactory.create(this.appContext));
            this.loggingGate = SerializerFactory.create(this.threadSource);
            this.logInterceptors = J7.b_2.c(this.loggingGate);
        }

        /**
         * logInterceptors.get() runs here, at install time, not while the graph is built. The
         * argument is returned unchanged, and installLifecycleDelegate ignores that return value.
         */
        private GlobalLifecycleDelegate installLogInterceptors(GlobalLifecycleDelegate lifecycleDelegate) {
            LogInterceptorInstaller.install(lifecycleDelegate, (Serializer) this.logInterceptors.get());
            return lifecycleDelegate;
        }

        @Override
        public AccountController getSessionService() {
            return (AccountController) this.sessionService.get();
        }

        @Override
        public RemovableItemSource getSyncSession() {
            return (RemovableItemSource) this.cacheJobs.get();
        }

        /**
         * Not held in a field. The factory method is called on every request.
         */
        @Override
        public MainThreadHandler getApiClient() {
            return MainThreadHandlerFactory.provideMainThreadHandler();
        }

        @Override
        public ProductDataSource getCacheService() {
            return (ProductDataSource) this.cacheService.get();
        }

        @Override
        public Executor getExecutor() {
            return (Executor) this.ioExecutor.get();
        }

        @Override
        public CacheConfigurator getNetworkMonitor() {
            return (CacheConfigurator) this.networkMonitor.get();
        }

        @Override
        public DataRequestProcessor getDataRequestProcessor() {
            return (DataRequestProcessor) this.dataRequestProcessor.get();
        }

        @Override
        public JobStore getJobStore() {
            return (JobStore) this.subscriptionStore.get();
        }

        @Override
        public ParserFactory getSettingsStore() {
            return (ParserFactory) this.settingsStore.get();
        }

        @Override
        public AccountManager getAccountManager() {
            return (AccountManager) this.accountManager.get();
        }

        /**
         * getCredentialsRepository and getConfigStore both read configProvider, each under a
         * different interface.
         */
        @Override
        public CredentialsRepository2 getCredentialsRepository() {
            return (CredentialsRepository2) this.configProvider.get();
        }

        /**
         * Returns what retryPolicy provides, which is the AuthenticatorFactory result.
         */
        @Override
        public ResultCallback getLocaleProvider() {
            return (ResultCallback) this.retryPolicy.get();
        }

        /**
         * Returns the fileStore provider built by StorageFactory from the app context.
         */
        @Override
        public NetworkStateNotifier getStorage() {
            return (NetworkStateNotifier) this.fileStore.get();
        }

        @Override
        public NotificationsStore getNotificationsStore() {
            return (NotificationsStore) this.notificationsStore.get();
        }

        /**
         * Not held in a field. ExecutorSource is asked on every call.
         */
        @Override
        public MainThreadExecutor getConfig() {
            return ExecutorSource.provideMainThreadExecutor();
        }

        @Override
        public AccountDetails getSessionRepository() {
            return (AccountDetails) this.authSession.get();
        }

        @Override
        public ActiveAccountRepository getSyncSessionRepository() {
            return (ActiveAccountRepository) this.authSession.get();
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
        public SyncSource getSettingsProvider() {
            return (SyncSource) this.settingsProvider.get();
        }

        /**
         * Reads secretStore, which HttpClientFactory builds from fileSystem, appDataDir,
         * retryPolicy and versionProvider.
         */
        @Override
        public ca.z_2 getTokenStore() {
            return (ca.z_2) this.secretStore.get();
        }

        /**
         * The UserAgentFactory value. versionProvider is built from the same provider.
         */
        @Override
        public String getAppVersion() {
            return (String) this.appVersion.get();
        }

        @Override
        public ua.k_2.a_2 getResourceProvider() {
            return (ua.k_2.a_2) this.resourceProvider.get();
        }

        @Override
        public ResourceProvider getDocumentStore() {
            return (ResourceProvider) this.documentStore.get();
        }

        @Override
        public void installLifecycleDelegate(GlobalLifecycleDelegate lifecycleDelegate) {
            installLogInterceptors(lifecycleDelegate);
        }

        @Override
        public LocalStore getEventTracker() {
            return (LocalStore) this.eventTracker.get();
        }

        @Override
        public RepoBinding getAnalytics() {
            return (RepoBinding) this.analyticsClient.get();
        }

        /**
         * featureFlags wraps appInitializer, which is built in initServices.
         */
        @Override
        public RequestFactory getFeatureFlags() {
            return (RequestFactory) this.featureFlags.get();
        }

        @Override
        public CredentialsRepository getConfigStore() {
            return (CredentialsRepository) this.configProvider.get();
        }
    }

    private static final class AppComponentFactoryImpl implements AppComponent.AppComponentFactory {
        @Override
        public AppComponent create(Context context) {
            // Runs before the graph is built, so the constructor is never entered from here
            // without this call completing.
            J7.e_2.a(context);
            // Each call builds a separate graph with its own providers. Nothing is shared between
            // two results.
            return new AppComponentImpl(context);
        }
    }
}
