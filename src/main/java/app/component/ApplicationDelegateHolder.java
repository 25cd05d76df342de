package app.component;

import c8.k_2;
import c8.l_2;
import component.AppLifecycleListener;

public final class ApplicationDelegateHolder {
    public static final ApplicationDelegateHolder INSTANCE = new ApplicationDelegateHolder();
    /**
     * createDelegate runs only when getDelegate reads the value.
     */
    private static final k_2 lazyDelegate = l_2.b(ApplicationDelegateHolder::createDelegate);

    private ApplicationDelegateHolder() {
    }

    /**
     * Builds an AppDelegate around a new GlobalLifecycleDelegate.
     */
    private static final AppDelegate createDelegate() {
        return new AppDelegate();
    }

    public final AppLifecycleListener getDelegate() {
        return (AppLifecycleListener) lazyDelegate.getValue();
    }
}
