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
        Provider accountCredentials;
        Provider accountManager;
        Provider adapter;
        Provider analyticsClient;
        Provider analyticsSink;
        Provider appContext;
        Provider appDataDir;
        Provider appInitializer;
        Provider appVersion;
        Provider authSession;
        Provider baseProvider;
        Provider bookmarkAdapter;
        Provider bookmarkSyncer;
        Provider bookmarksStore;
        Provider cacheJobs;
        Provider cacheService;
        Provider configProvider;
        Provider dataLayer;
        Provider dataRepository;
        Provider dataRequestProcessor;
        Provider dbHelper;
        Provider dispatcher;
        Provider dispatcherFactory;
        Provider documentStore;
        Provider eventBus;
        Provider eventDispatcher;
        Provider eventHub;
        Provider eventPipeline;
        Provider eventRouter;
        Provider eventSink;
        Provider eventTracker;
        Provider featureFlags;
        Provider fileResolver;
        Provider fileStore;
        Provider fileSystem;
        Provider graphSource;
        Provider healthCheckStore;
        Provider healthChecker;
        Provider httpClient;
        Provider httpRetry;
        Provider ioDispatcherFactory;
        Provider ioExecutor;
        Provider jobRunner;
        Provider jobScheduler;
        Provider logInterceptors;
        Provider loggingGate;
        Provider networkMonitor;
        Provider networkService;
        Provider noCacheHttpClient;
        Provider notificationsStore;
        Provider preferenceSource;
        Provider prefs;
        Provider resourceProvider;
        Provider retryPolicy;
        Provider schedulerRunner;
        Provider schedulerSource;
        Provider schedulerWrapper;
        Provider secretStore;
        Provider sessionRepository;
        Provider sessionService;
        Provider settingsProvider;
        Provider settingsStore;
        Provider subscriptionStore;
        Provider syncScheduler;
        Provider threadSource;
        Provider versionProvider;
        Provider workerPool;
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
            this.appContext = InstanceFactory.create(context);
            this.accountManager = DoubleCheck.provider(AccountManagerFactory.create(this.appContext));
            this.eventTracker = DoubleCheck.provider(LocalStoreFactory.create(this.appContext));
            // networkService holds the bare factory, while configProvider wraps it. The getters
            // read only configProvider.
            this.networkService = CredentialsRepositoryImplFactory.create(this.appContext, this.eventTracker, this.accountManager);
            this.configProvider = DoubleCheck.provider(this.networkService);
            this.httpClient = DoubleCheck.provider(LifecycleManagerFactory.create(ExecutorSource.create()));
            this.dispatcherFactory = DoubleCheck.provider(ProcessorExecutorFactory.create());
            // Needs httpClient and dispatcherFactory, so both must stay assigned above this line.
            this.dataRequestProcessor = DoubleCheck.provider(DataRequestProcessorFactory.create(this.httpClient, this.dispatcherFactory, ExecutorSource.create()));
            this.baseProvider = DoubleCheck.provider(MoshiFactory.create());
            this.preferenceSource = ParserFactoryProvider.create(this.baseProvider);
            this.settingsStore = DoubleCheck.provider(this.preferenceSource);
            this.threadSource = DoubleCheck.provider(EventTrackerFactory.create(this.baseProvider));
            // Both inputs come from baseProvider, so baseProvider has to be built first.
            this.dbHelper = DoubleCheck.provider(DeskAccountConverterFactory.create(this.settingsStore, this.threadSource));
            this.dataLayer = DoubleCheck.provider(ConverterFactory.create(this.dbHelper));
            this.accountCredentials = AccountCredentialsFactory.create(AppIdFactory.create(), this.accountManager, this.dataLayer);
            this.graphSource = DoubleCheck.provider(this.accountCredentials);
            this.sessionRepository = AccountRepositoryFactory.create(this.dataRequestProcessor, this.graphSource);
            this.dataRepository = DoubleCheck.provider(this.sessionRepository);
            this.dispatcher = DoubleCheck.provider(AuthRepositoryFactory.create());
            // All seven inputs must already be set. getSessionRepository and
            // getSyncSessionRepository both read this one provider, each under a different
            // interface.
            this.authSession = DoubleCheck.provider(TeamworkAuthenticatorFactory.create(this.accountManager, this.dataRepository, this.dbHelper, this.dispatcher, this.configProvider, AppIdFactory.create(), DefaultListFactory.create()));
            this.analyticsClient = DoubleCheck.provider(RepoBindingFactory.create(this.dataRepository));
            this.sessionService = DoubleCheck.provider(RepositoryFactory.create(this.authSession));
            this.adapter = ProductSourceFactory.create(this.dataRequestProcessor, this.httpClient);
            this.cacheService = DoubleCheck.provider(this.adapter);
            this.fileResolver = SessionProviderFactory.create(this.configProvider);
        }

        private void initServices(Context context) {
            this.schedulerSource = DoubleCheck.provider(SettingsFactory.create());
            this.jobScheduler = DoubleCheck.provider(EventBusFactory.create());
            this.eventBus = DoubleCheck.provider(LaunchpadSessionAuthApiFactory.create());
            this.appDataDir = DoubleCheck.provider(HttpCacheFactory.create(this.appContext));
            this.fileSystem = DoubleCheck.provider(CachedHttpClientFactory.create(this.appDataDir));
            this.retryPolicy = DoubleCheck.provider(AuthenticatorFactory.create(AuthExecutorFactory.create()));
            this.appVersion = DoubleCheck.provider(UserAgentFactory.create(this.appContext));
            this.versionProvider = DoubleCheck.provider(UserAgentInterceptorFactory.create(this.appVersion));
            this.secretStore = DoubleCheck.provider(HttpClientFactory.create(this.fileSystem, this.appDataDir, this.retryPolicy, this.versionProvider));
            this.noCacheHttpClient = DoubleCheck.provider(HttpClientNoCacheFactory.create(this.secretStore));
            this.ioExecutor = DoubleCheck.provider(ExecutorProviderFactory.provideExecutor(this.dispatcherFactory));
            // Takes ioExecutor from the line above and settingsStore from initCore.
            this.analyticsSink = LaunchpadAdapterFactoryProvider.create(this.ioExecutor, ExecutorSource.create(), this.settingsStore);
            this.resourceProvider = DoubleCheck.provider(ConverterFactoryFactory.create(this.baseProvider));
            this.networkMonitor = DoubleCheck.provider(CacheHelperFactory.create());
            // Takes eight providers, all assigned earlier in this method. The unwrapped result is
            // reused by eventHub here and by eventRouter in initFeatures.
            this.eventPipeline = LaunchpadApiClientFactory.create(this.schedulerSource, this.jobScheduler, this.eventBus, this.secretStore, this.noCacheHttpClient, this.analyticsSink, this.resourceProvider, this.networkMonitor);
            this.eventHub = LaunchpadSessionAuthRequestExecutorFactory.create(this.eventPipeline, this.eventBus);
            this.eventSink = DoubleCheck.provider(this.eventHub);
            // Kept in a local so the same object is stored in eventDispatcher and also passed to
            // jobRunner.
            AccessTokenProviderFactory accessTokenProviderFactory = AccessTokenProviderFactory.create(this.eventSink, ServiceProvider.getInstance(), this.configProvider, this.authSession);
            this.eventDispatcher = accessTokenProviderFactory;
            // fileResolver comes from initCore. The token provider is the one built just above.
            this.jobRunner = SessionAuthTokenRemoverFactory.create(this.dataRequestProcessor, this.fileResolver, accessTokenProviderFactory);
            this.cacheJobs = DoubleCheck.provider(this.jobRunner);
            this.ioDispatcherFactory = DoubleCheck.provider(ClientIdRepositoryFactory.create());
            this.schedulerRunner = DoubleCheck.provider(SettingsSourceFactory.create());
            this.schedulerWrapper = SettingsStoreFactory.create(this.schedulerRunner);
            this.workerPool = DoubleCheck.provider(this.schedulerWrapper);
            // Mixes dataRequestProcessor from initCore with providers from this method.
            // featureFlags in initFeatures wraps the result.
            this.appInitializer = LaunchpadTokenSourceFactory.newInstance(this.dataRequestProcessor, this.ioDispatcherFactory, this.schedulerSource, this.workerPool);
        }

        private void initFeatures(Context context) {
            this.featureFlags = DoubleCheck.provider(this.appInitializer);
            this.eventRouter = DeskAccountLoaderFactory.create(this.eventPipeline, this.jobScheduler);
            this.notificationsStore = DoubleCheck.provider(this.eventRouter);
            this.httpRetry = DoubleCheck.provider(LifecycleFactory.create(this.httpClient));
            this.healthChecker = HealthCheckStoreFactory.create(this.appContext);
            this.healthCheckStore = DoubleCheck.provider(this.healthChecker);
            this.documentStore = DoubleCheck.provider(ResourceProviderFactory.create(this.appContext));
            this.subscriptionStore = DoubleCheck.provider(JobStoreFactory.create());
            // Kept in a local so bookmarkAdapter and bookmarkSyncer share the same factory object.
            BookmarkAdapterFactory bookmarkAdapterFactory = BookmarkAdapterFactory.create(this.baseProvider);
            this.bookmarkAdapter = bookmarkAdapterFactory;
            this.bookmarkSyncer = BookmarksStoreFactory.create(this.dataRequestProcessor, this.subscriptionStore, bookmarkAdapterFactory);
            this.bookmarksStore = DoubleCheck.provider(this.bookmarkSyncer);
            this.prefs = DoubleCheck.provider(SharedPreferencesFactory.create(this.appContext));
            // Needs prefs, which must be assigned on the line above.
            this.syncScheduler = SyncSourceFactory.create(this.appContext, RequestTrackerFactory.create(), this.prefs);
            this.settingsProvider = DoubleCheck.provider(this.syncScheduler);
            this.fileStore = DoubleCheck.provider(StorageFactory.create(this.appContext));
            this.loggingGate = SerializerFactory.create(this.threadSource);
            this.logInterceptors = DoubleCheck.provider(this.loggingGate);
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
        public MainThreadHandler getMainThreadHandler() {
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
        public CredentialsRepositoryImpl getCredentialsRepository() {
            return (CredentialsRepositoryImpl) this.configProvider.get();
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
        public NetworkStateNotifier getNetworkStateNotifier() {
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
        public MainThreadExecutor getMainThreadExecutor() {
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
        public OkHttpClient getTokenStore() {
            return (OkHttpClient) this.secretStore.get();
        }

        /**
         * The UserAgentFactory value. versionProvider is built from the same provider.
         */
        @Override
        public String getAppVersion() {
            return (String) this.appVersion.get();
        }

        @Override
        public Converter.Factory getResourceProvider() {
            return (Converter.Factory) this.resourceProvider.get();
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
        public caching.SecondaryCache getSessionCache() {
            return (caching.SecondaryCache) this.fileResolver.get();
        }

        @Override
        public app.launchpad.network.SessionAuthRequestExecutor getSessionAuthExecutor() {
            return (app.launchpad.network.SessionAuthRequestExecutor) this.eventSink.get();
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
            Preconditions.checkNotNull(context);
            // Each call builds a separate graph with its own providers. Nothing is shared between
            // two results.
            return new AppComponentImpl(context);
        }
    }
}
