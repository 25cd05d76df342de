package transport;

import A1.b_2;

import F1.x_2;

import b8.a_2;

import java.util.concurrent.Executor;

/**
 * Builds a new DefaultScheduler from its five providers on every get(); nothing is cached.
 */
public final class DefaultSchedulerFactory implements b_2 {

  private final a_2 executorProvider;
  private final a_2 registryProvider;
  private final a_2 storeProvider;
  private final a_2 writerProvider;
  private final a_2 runnerProvider;

  public DefaultSchedulerFactory(a_2 executorProvider, a_2 registryProvider, a_2 storeProvider, a_2 writerProvider, a_2 runnerProvider) {
    this.executorProvider = executorProvider;
    this.registryProvider = registryProvider;
    this.storeProvider = storeProvider;
    this.writerProvider = writerProvider;
    this.runnerProvider = runnerProvider;
  }

  public static DefaultSchedulerFactory create(a_2 executorProvider, a_2 registryProvider, a_2 storeProvider, a_2 writerProvider, a_2 runnerProvider) {
    return new DefaultSchedulerFactory(executorProvider, registryProvider, storeProvider, writerProvider, runnerProvider);
  }

  public static DefaultScheduler createScheduler(Executor executor, z1.e_2 registry, x_2 store, G1.d_2 writer, H1.b_2 runner) {
    return new DefaultScheduler(executor, registry, store, writer, runner);
  }

  @Override
  public DefaultScheduler get() {
    // Provider values are cast unchecked in constructor order, so a provider of the wrong type
    // fails here with ClassCastException.
    return createScheduler((Executor)executorProvider.get(), (z1.e_2) registryProvider.get(), (x_2) storeProvider.get(), (G1.d_2) writerProvider.get(), (H1.b_2) runnerProvider.get());
  }
}
