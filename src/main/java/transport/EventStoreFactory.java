/*
 * Dagger factory whose get() yields a WorkScheduler: it reads a context, event store, scheduler
 * config and clock from its providers and passes them to the library's scheduling module.
 * createWorkScheduler can also be called directly with those four values.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class EventStoreFactory implements Factory {

  /**
   * One untyped provider per argument of createWorkScheduler, kept in the same order.
   */
  private final Provider contextProvider;
  private final Provider eventStoreProvider;
  private final Provider configProvider;
  private final Provider clockProvider;

  public EventStoreFactory(Provider contextProvider, Provider eventStoreProvider, Provider configProvider, Provider clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  public static EventStoreFactory create(Provider contextProvider, Provider eventStoreProvider, Provider configProvider, Provider clockProvider) {
    return new EventStoreFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
  }

  /**
   * The config argument comes before the clock, matching the order passed to workScheduler.
   */
  public static WorkScheduler createWorkScheduler(Context context, EventStore eventStore, SchedulerConfig config, Clock clock) {
    // checkNotNullFromProvides throws if the module hands back null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(SchedulingModule_WorkSchedulerFactory.workScheduler(context, eventStore, config, clock));
  }

  @Override
  public WorkScheduler get() {
    // Each call fetches fresh values from all four providers and casts them, and a cast fails if a
    // provider yields the wrong type.
    return createWorkScheduler((Context) contextProvider.get(), (EventStore) eventStoreProvider.get(), (SchedulerConfig) configProvider.get(), (Clock) clockProvider.get());
  }
}
