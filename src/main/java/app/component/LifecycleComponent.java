/*
 * Declares a per-lifecycle component built from a Context and AppServices, with attachLifecycle
 * for a LifecycleDelegate and DEFAULT, one LifecycleComponentDefaults instance. Its parent is
 * named component.LifecycleComponent in full because the simple name here means this interface.
 */
package app.component;

import android.content.Context;
import base.ComponentBase;
import lifecycle.LifecycleDelegate;

public interface LifecycleComponent extends ComponentBase {
    LifecycleComponentDefaults DEFAULT = LifecycleComponentDefaults.INSTANCE;

    void attachLifecycle(LifecycleDelegate lifecycleDelegate);

    public interface LifecycleComponentFactory {
        LifecycleComponent create(Context context, AppServices appServices);
    }

    public static final class LifecycleComponentDefaults extends component.LifecycleComponent {
        static final LifecycleComponentDefaults INSTANCE = new LifecycleComponentDefaults();

        private LifecycleComponentDefaults() {
        }
    }
}
