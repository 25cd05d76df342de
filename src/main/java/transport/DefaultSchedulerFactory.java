/*
 * Dagger factory for DefaultScheduler: it holds one provider per constructor argument and, on each
 * get(), reads all five, casts them to their types and builds a new scheduler through
 * createScheduler. The static create and createScheduler methods mirror the constructors so
 * generated code can call them directly.
 */
package transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Factory {

  /**
   * The providers are untyped, and their order here matches the DefaultScheduler constructor,
   * which get() relies on when casting.
   */
  private final Provider executorProvider;
  private final Provider registryProvider;
  private final Provider workSchedulerProvider;
  private final Provider eventStoreProvider;
  private final Provider runnerProvider;

  public DefaultSchedulerFactory(Provider executorProvider, Provider registryProvider, Provider workSchedulerProvider, Provider eventStoreProvider, Provider runnerProvider) {
    this.executorProvider = executorProvider;
    this.registryProvider = registryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.runnerProvider = runnerProvider;
  }

  public static DefaultSchedulerFactory create(Provider executorProvider, Provider registryProvider, Provider workSchedulerProvider, Provider eventStoreProvider, Provider runnerProvider) {
    return new DefaultSchedulerFactory(executorProvider, registryProvider, workSchedulerProvider, eventStoreProvider, runnerProvider);
  }

  public static DefaultScheduler createScheduler(Executor executor, BackendRegistry registry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard runner) {
    // Passes its arguments straight through with no checks.
    return new DefaultScheduler(executor, registry, workScheduler, eventStore, runner);
  }

  @Override
  public DefaultScheduler get() {
    // Values are read fresh from each provider on every call, so whether instances are shared
    // depends on those providers.
    return createScheduler((Executor)executorProvider.get(), (BackendRegistry) registryProvider.get(), (WorkScheduler) workSchedulerProvider.get(), (EventStore) eventStoreProvider.get(), (SynchronizationGuard) runnerProvider.get());
  }
}
