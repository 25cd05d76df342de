package app.di2;

import app.request.DataRequestLifecycle;
import app.request.DataRequestLifecycleManager;

/**
 * The lifecycle it returns is the manager from managerProvider itself, so both types point at the
 * same state.
 */
public final class LifecycleFactory implements J7.c_2<DataRequestLifecycle> {
  private final J7.f_2<DataRequestLifecycleManager> managerProvider;

  public LifecycleFactory(J7.f_2<DataRequestLifecycleManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DataRequestLifecycle get() {
    return provideDataRequestLifecycle(managerProvider.get());
  }

  public static LifecycleFactory create(J7.f_2<DataRequestLifecycleManager> managerProvider) {
    return new LifecycleFactory(managerProvider);
  }

  public static DataRequestLifecycle provideDataRequestLifecycle(DataRequestLifecycleManager manager) {
    return J7.e_2.d(DataRequestModule.INSTANCE.provideDataRequestLifecycle(manager));
  }
}
