package transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new DefaultScheduler from its five providers on every get(); nothing is cached.
 */
public final class DefaultSchedulerFactory implements Factory {

  private final Provider executorProvider;
  private final Provider registryProvider;
  private final Provider storeProvider;
  private final Provider writerProvider;
  private final Provider runnerProvider;

  public DefaultSchedulerFactory(Provider executorProvider, Provider registryProvider, Provider storeProvider, Provider writerProvider, Provider runnerProvider) {
    this.executorProvider = executorProvider;
    this.registryProvider = registryProvider;
    this.storeProvider = storeProvider;
    this.writerProvider = writerProvider;
    this.runnerProvider = runnerProvider;
  }

  public static DefaultSchedulerFactory create(Provider executorProvider, Provider registryProvider, Provider storeProvider, Provider writerProvider, Provider runnerProvider) {
    return new DefaultSchedulerFactory(executorProvider, registryProvider, storeProvider, writerProvider, runnerProvider);
  }

  public static DefaultScheduler createScheduler(Executor executor, BackendRegistry registry, WorkScheduler store, EventStore writer, SynchronizationGuard runner) {
    return new DefaultScheduler(executor, registry, store, writer, runner);
  }

  @Override
  public DefaultScheduler get() {
    // Provider values are cast unchecked in constructor order, so a provider of the wrong type
    // fails here with ClassCastException.
    return createScheduler((Executor)executorProvider.get(), (BackendRegistry) registryProvider.get(), (WorkScheduler) storeProvider.get(), (EventStore) writerProvider.get(), (SynchronizationGuard) runnerProvider.get());
  }
}
