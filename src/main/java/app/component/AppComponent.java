/*
 * Declares the app-wide component: the AppServices getters plus installLifecycleDelegate, a
 * factory that builds one from a Context, and DEFAULT, one AppComponentDefaults instance whose
 * private constructor keeps code outside AppComponent from building more.
 */
package app.component;

import android.content.Context;
import component.SingletonComponent;
import lifecycle.GlobalLifecycleDelegate;

public interface AppComponent extends AppServices {
    AppComponentDefaults DEFAULT = AppComponentDefaults.INSTANCE;

    void installLifecycleDelegate(GlobalLifecycleDelegate globalLifecycleDelegate);

    public interface AppComponentFactory {
        AppComponent create(Context context);
    }

    public static final class AppComponentDefaults extends SingletonComponent {
        static final AppComponentDefaults INSTANCE = new AppComponentDefaults();

        private AppComponentDefaults() {
        }
    }
}
