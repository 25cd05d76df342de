/*
 * Account graph manager that forwards each call to an AccountInitializer; create returns the
 * account component as an Object, which setUp then receives back as accountGraph.
 */
package lifecycle;

import android.content.Context;

import app.launchpad.startup.AppInitializer;
import component.GlobalComponent;
import graph.AccountGraphManager;
import initializer.AccountInitializer;

/**
 * The account part of the app's start, run through the account initializer. The account component
 * is built on the global component that the global initializer published; initialize takes the
 * account setup down again.
 */
public class LifecycleDelegate implements AccountGraphManager {
    private final AccountInitializer initializer;

    public LifecycleDelegate() {
        this(new AppInitializer());
    }

    public LifecycleDelegate(AccountInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object create(Context appContext, Object graphArgs) {
        // The global component is read when create runs, not when the delegate is built, so it
        // must already be published before the account graph is created.
        return initializer.createAccountComponent(appContext, GlobalComponent.Companion.getInstance());
    }

    @Override
    public void setUp(Context appContext, Object accountGraph) {
        initializer.initAccountComponent(appContext, accountGraph);
    }

    @Override
    public void initialize(Context appContext) {
        initializer.initialize(appContext);
    }
}
