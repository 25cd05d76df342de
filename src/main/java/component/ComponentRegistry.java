/*
 * Contract for reaching app-wide threading and network-state services, with a DEFAULT entry backed
 * by a singleton component.
 */
package component;

import java.util.concurrent.Executor;

import network.NetworkStateNotifier;

import app.concurrent.MainThreadExecutor;
import app.concurrent.MainThreadHandler;

public interface ComponentRegistry {
    /**
     * DEFAULT refers to the single DefaultComponent built through its private constructor; its
     * stored value comes from SingletonComponent.
     */
    ComponentRegistry.DefaultComponent DEFAULT = ComponentRegistry.DefaultComponent.INSTANCE;

    MainThreadHandler getMainThreadHandler();

    MainThreadExecutor getMainThreadExecutor();

    Executor getExecutor();

    NetworkStateNotifier getNetworkStateNotifier();

    final class DefaultComponent extends SingletonComponent {
        static final ComponentRegistry.DefaultComponent INSTANCE = new ComponentRegistry.DefaultComponent();

        private DefaultComponent() {}
    }
}
