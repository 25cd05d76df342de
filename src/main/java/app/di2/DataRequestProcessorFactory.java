package app.di2;

import app.concurrent.MainThreadExecutor;
import app.request.DataRequestLifecycleManager;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import java.util.concurrent.ExecutorService;

/**
 * Providers are read left to right on every get(): lifecycle manager, then I/O executor, then
 * callback executor. A new DataRequestProcessor is built each time.
 */
public final class DataRequestProcessorFactory implements J7.c_2<DataRequestProcessor> {
  private final J7.f_2<DataRequestLifecycleManager> dataRequestLifecycleManagerProvider;

  private final J7.f_2<ExecutorService> ioExecutorProvider;

  private final J7.f_2<MainThreadExecutor> callbackExecutorProvider;

  public DataRequestProcessorFactory(J7.f_2<DataRequestLifecycleManager> dataRequestLifecycleManagerProvider,
      J7.f_2<ExecutorService> ioExecutorProvider, J7.f_2<MainThreadExecutor> callbackExecutorProvider) {
    this.dataRequestLifecycleManagerProvider = dataRequestLifecycleManagerProvider;
    this.ioExecutorProvider = ioExecutorProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
  }

  @Override
  public DataRequestProcessor get() {
    // If any provider throws, the later providers are not read and no processor is built.
    return provideDataRequestProcessor(dataRequestLifecycleManagerProvider.get(), ioExecutorProvider.get(), callbackExecutorProvider.get());
  }

  public static DataRequestProcessorFactory create(
      J7.f_2<DataRequestLifecycleManager> dataRequestLifecycleManagerProvider, J7.f_2<ExecutorService> ioExecutorProvider,
      J7.f_2<MainThreadExecutor> callbackExecutorProvider) {
    return new DataRequestProcessorFactory(dataRequestLifecycleManagerProvider, ioExecutorProvider, callbackExecutorProvider);
  }

  public static DataRequestProcessor provideDataRequestProcessor(
      DataRequestLifecycleManager dataRequestLifecycleManager, ExecutorService ioExecutor, MainThreadExecutor callbackExecutor) {
    return J7.e_2.d(DataRequestModule.INSTANCE.provideDataRequestProcessor(dataRequestLifecycleManager, ioExecutor, callbackExecutor));
  }
}
