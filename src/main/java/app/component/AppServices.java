package app.component;

import base.BaseServices;
import ca.z_2;
import cache.CacheConfigurator;
import component.ComponentRegistry;
import jobs.JobStore;
import parser.ParserFactory;
import storage.LocalStore;
import ua.k_2;

/**
 * The part of the graph exposed as AppServices. AppComponent extends it and adds
 * installLifecycleDelegate.
 */
public interface AppServices extends BaseServices, ComponentRegistry {
    CacheConfigurator getNetworkMonitor();

    JobStore getJobStore();

    ParserFactory getSettingsStore();

    z_2 getTokenStore();

    k_2.a_2 getResourceProvider();

    LocalStore getEventTracker();
}
