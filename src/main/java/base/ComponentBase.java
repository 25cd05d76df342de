/*
 * Holds one shared ComponentBaseHolder, the only instance because its constructor is private,
 * reachable as ComponentBase.INSTANCE.
 */
package base;

/**
 * A component kept for the time an account is set up. INSTANCE is the shared holder that
 * AppDelegate.initialize resets.
 */
public interface ComponentBase {
    ComponentBaseHolder INSTANCE = ComponentBaseHolder.HOLDER;

    final class ComponentBaseHolder extends component.LifecycleComponent {
        static final ComponentBaseHolder HOLDER = new ComponentBaseHolder();

        private ComponentBaseHolder() {
        }
    }
}
