package app.component;

import base.BaseServices;
import okhttp3.OkHttpClient;
import app.http.CacheConfigurator;
import component.ComponentRegistry;
import jobs.JobStore;
import parser.ParserFactory;
import app.local.LocalStore;
import retrofit2.Converter;

/**
 * The part of the graph exposed as AppServices. AppComponent extends it and adds
 * installLifecycleDelegate.
 */
public interface AppServices extends BaseServices, ComponentRegistry {
    CacheConfigurator getCacheConfigurator();

    JobStore getJobStore();

    ParserFactory getParserFactory();

    OkHttpClient getHttpClient();

    Converter.Factory getConverterFactory();

    LocalStore getLocalStore();

    /** The cache of the accounts' session-auth results, which a logout clears. */
    caching.SecondaryCache getSessionCache();

    /** The session-auth call on an installation, for the home screen's web session. */
    app.launchpad.network.SessionAuthRequestExecutor getSessionAuthExecutor();
}
