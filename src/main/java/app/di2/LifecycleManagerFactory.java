package app.di2;

import app.concurrent.MainThreadExecutor;
import app.request.DataRequestLifecycleManager;

/**
 * Each get() builds a new DataRequestLifecycleManagerImpl around the provided callback executor,
 * so sharing one manager depends on how this factory is scoped.
 */
public final class LifecycleManagerFactory implements J7.c_2<DataRequestLifecycleManager> {
  private final J7.f_2<MainThreadExecutor> callbackExecutorProvider;

  public LifecycleManagerFactory(J7.f_2<MainThreadExecutor> callbackExecutorProvider) {
    this.callbackExecutorProvider = callbackExecutorProvider;
  }

  @Override
  public DataRequestLifecycleManager get() {
    return provideDataRequestLifecycleManager(callbackExecutorProvider.get());
  }

  public static LifecycleManagerFactory create(J7.f_2<MainThreadExecutor> callbackExecutorProvider) {
    return new LifecycleManagerFactory(callbackExecutorProvider);
  }

  public static DataRequestLifecycleManager provideDataRequestLifecycleManager(MainThreadExecutor callbackExecutor) {
    return J7.e_2.d(DataRequestModule.INSTANCE.provideDataRequestLifecycleManager(callbackExecutor));
  }
}
