/*
 * Builds the process-wide graph in two calls. create makes the app component, publishes it and
 * returns the global component, and the caller then passes that component back to setUp for
 * initialization.
 */
package lifecycle;

import android.content.Context;

import app.component.AppComponent;
import app.component.AppComponentProvider;
import app.launchpad.startup.LaunchpadGlobalInitializer;
import component.ComponentRegistry;
import initializer.GlobalInitializer;
import module.LaunchpadModule;

/**
 * The process-wide part of the app's start: create builds the app graph, publishes it where its
 * readers look (AppComponent.DEFAULT, ComponentRegistry.DEFAULT) and then builds the global
 * component; setUp hands that component to the global initializer.
 */
public class GlobalLifecycleDelegate {
    private final GlobalInitializer initializer;

    /**
     * Default wiring: the launchpad global initializer over a new LaunchpadModule.
     */
    public GlobalLifecycleDelegate() {
        this(new LaunchpadGlobalInitializer(new LaunchpadModule()));
    }

    public GlobalLifecycleDelegate(GlobalInitializer initializer) {
        this.initializer = initializer;
    }

    public Object create(Context appContext) {
        AppComponent appComponent = AppComponentProvider.createFactory().create(appContext);
        // Both singletons are set before installLifecycleDelegate and createGlobalComponent run,
        // so anything those read through the DEFAULT holders already sees this component.
        AppComponent.DEFAULT.setSingleton(appComponent);
        ComponentRegistry.DEFAULT.setSingleton(appComponent);
        appComponent.installLifecycleDelegate(this);
        return initializer.createGlobalComponent(appContext);
    }

    public void setUp(Context appContext, Object globalComponent) {
        initializer.initialize(appContext, globalComponent);
    }
}
