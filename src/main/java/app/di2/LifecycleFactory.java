/*
 * Exposes the DataRequestLifecycleManager through its DataRequestLifecycle interface. get() takes
 * the manager from its provider, and DataRequestModule returns that same object. Code that needs
 * only the lifecycle view therefore shares whichever manager the provider supplies.
 */
package app.di2;

import app.request.DataRequestLifecycle;
import app.request.DataRequestLifecycleManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LifecycleFactory implements Factory<DataRequestLifecycle> {
  private final Provider<DataRequestLifecycleManager> managerProvider;

  public LifecycleFactory(Provider<DataRequestLifecycleManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DataRequestLifecycle get() {
    return provideDataRequestLifecycle(managerProvider.get());
  }

  public static LifecycleFactory create(Provider<DataRequestLifecycleManager> managerProvider) {
    return new LifecycleFactory(managerProvider);
  }

  /**
   * An upcast with a null check; no wrapper object is created.
   */
  public static DataRequestLifecycle provideDataRequestLifecycle(DataRequestLifecycleManager manager) {
    return Preconditions.checkNotNullFromProvides(DataRequestModule.INSTANCE.provideDataRequestLifecycle(manager));
  }
}
