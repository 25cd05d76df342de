/*
 * Creates a DataRequestLifecycleManager for the graph. get() asks its provider for the main-thread
 * callback executor, and DataRequestModule builds a new DataRequestLifecycleManagerImpl around it.
 * LifecycleFactory and DataRequestProcessorFactory both take this type as an input.
 */
package app.di2;

import app.concurrent.MainThreadExecutor;
import app.request.DataRequestLifecycleManager;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LifecycleManagerFactory implements Factory<DataRequestLifecycleManager> {
  private final Provider<MainThreadExecutor> callbackExecutorProvider;

  public LifecycleManagerFactory(Provider<MainThreadExecutor> callbackExecutorProvider) {
    this.callbackExecutorProvider = callbackExecutorProvider;
  }

  @Override
  public DataRequestLifecycleManager get() {
    return provideDataRequestLifecycleManager(callbackExecutorProvider.get());
  }

  public static LifecycleManagerFactory create(Provider<MainThreadExecutor> callbackExecutorProvider) {
    return new LifecycleManagerFactory(callbackExecutorProvider);
  }

  /**
   * Each call builds a new manager instance, which is checked for null before it is returned.
   */
  public static DataRequestLifecycleManager provideDataRequestLifecycleManager(MainThreadExecutor callbackExecutor) {
    return Preconditions.checkNotNullFromProvides(DataRequestModule.INSTANCE.provideDataRequestLifecycleManager(callbackExecutor));
  }
}
