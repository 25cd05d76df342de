/*
 * Registry whose providers are ContainerProviders. clear and release fetch each provider's
 * container and cast it to Releasable, so every registered provider must yield a non-null
 * Releasable, or the null check or the cast throws.
 */
package app.registry;

import containers.ContainerProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContainerRegistry extends ComponentRegistry {
    protected ContainerRegistry() {
    }

    @Override
    public Releasable toContainer(Object source) {
        return resolveContainer((ContainerProvider) source);
    }

    protected Releasable resolveContainer(ContainerProvider repositoryContainer) {
        Intrinsics.checkNotNullParameter(repositoryContainer, "repositoryContainer");
        Object container = repositoryContainer.get();
        Intrinsics.checkNotNullExpressionValue(container, "get(...)");
        return (Releasable) container;
    }

    public static final void bindContainer(ContainerRegistry registry, Class type, ContainerProvider provider) {
        registry.register(type, provider);
    }
}
