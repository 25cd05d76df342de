/*
 * Account-lifecycle component for the app: the no-argument constructor supplies a fresh
 * GlobalLifecycleDelegate, and initialize runs the parent's setup before resetting
 * LifecycleComponent.DEFAULT and ComponentBase.INSTANCE. createAccountGraph returns a new
 * LifecycleDelegate each call.
 */
package app.component;

import android.content.Context;
import base.ComponentBase;
import component.AccountLifecycleComponent;
import lifecycle.GlobalLifecycleDelegate;
import lifecycle.LifecycleDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class AppDelegate extends AccountLifecycleComponent {
    public AppDelegate(GlobalLifecycleDelegate globalLifecycleDelegate) {
        super(globalLifecycleDelegate);
        Intrinsics.checkNotNullParameter(globalLifecycleDelegate, "globalLifecycleDelegate");
    }

    public AppDelegate() {
        this(new GlobalLifecycleDelegate());
    }

    @Override
    public void initialize(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        super.initialize(appContext);
        LifecycleComponent.DEFAULT.reset();
        ComponentBase.INSTANCE.reset();
    }

    @Override
    protected LifecycleDelegate createAccountGraph() {
        return new LifecycleDelegate();
    }

    @Override
    protected AppComponent createGraphArgs() {
        // Throws ClassCastException if the AppComponent.DEFAULT singleton is not an AppComponent.
        return (AppComponent) AppComponent.DEFAULT.getSingleton();
    }
}
