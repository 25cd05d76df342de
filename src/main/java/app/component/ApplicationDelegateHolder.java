/*
 * Holds one process-wide AppDelegate, created on the first getDelegate call through a Kotlin lazy,
 * which synchronizes by default so concurrent first calls still build just one.
 */
package app.component;

import kotlin.Lazy;
import kotlin.LazyKt;
import component.AppLifecycleListener;

public final class ApplicationDelegateHolder {
    public static final ApplicationDelegateHolder INSTANCE = new ApplicationDelegateHolder();
    private static final Lazy lazyDelegate = LazyKt.lazy(ApplicationDelegateHolder::createDelegate);

    private ApplicationDelegateHolder() {
    }

    private static final AppDelegate createDelegate() {
        return new AppDelegate();
    }

    public final AppLifecycleListener getDelegate() {
        return (AppLifecycleListener) lazyDelegate.getValue();
    }
}
