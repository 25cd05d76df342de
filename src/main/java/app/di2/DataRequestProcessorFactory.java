/*
 * Builds DataRequestProcessor instances for injection from three providers: the request lifecycle
 * manager, an ExecutorService for I/O and a MainThreadExecutor for callbacks. On each get() the
 * factory resolves all three providers, passes them to DataRequestModule and null-checks the
 * result. The static provide method lets a caller that already holds the three objects skip the
 * providers.
 */
package app.di2;

import app.concurrent.MainThreadExecutor;
import app.request.DataRequestLifecycleManager;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import java.util.concurrent.ExecutorService;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class DataRequestProcessorFactory implements Factory<DataRequestProcessor> {
  /**
   * Source of the lifecycle manager; it is read again on every get(), not cached here.
   */
  private final Provider<DataRequestLifecycleManager> dataRequestLifecycleManagerProvider;

  private final Provider<ExecutorService> ioExecutorProvider;

  private final Provider<MainThreadExecutor> callbackExecutorProvider;

  public DataRequestProcessorFactory(Provider<DataRequestLifecycleManager> dataRequestLifecycleManagerProvider,
      Provider<ExecutorService> ioExecutorProvider, Provider<MainThreadExecutor> callbackExecutorProvider) {
    this.dataRequestLifecycleManagerProvider = dataRequestLifecycleManagerProvider;
    this.ioExecutorProvider = ioExecutorProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
  }

  @Override
  public DataRequestProcessor get() {
    // The providers are read left to right, so the manager is resolved before either executor,
    // matching the module method's parameter order.
    return provideDataRequestProcessor(dataRequestLifecycleManagerProvider.get(), ioExecutorProvider.get(), callbackExecutorProvider.get());
  }

  public static DataRequestProcessorFactory create(
      Provider<DataRequestLifecycleManager> dataRequestLifecycleManagerProvider, Provider<ExecutorService> ioExecutorProvider,
      Provider<MainThreadExecutor> callbackExecutorProvider) {
    return new DataRequestProcessorFactory(dataRequestLifecycleManagerProvider, ioExecutorProvider, callbackExecutorProvider);
  }

  /**
   * Throws if the module returns null, so injection sites never receive a null processor.
   */
  public static DataRequestProcessor provideDataRequestProcessor(
      DataRequestLifecycleManager dataRequestLifecycleManager, ExecutorService ioExecutor, MainThreadExecutor callbackExecutor) {
    return Preconditions.checkNotNullFromProvides(DataRequestModule.INSTANCE.provideDataRequestProcessor(dataRequestLifecycleManager, ioExecutor, callbackExecutor));
  }
}
