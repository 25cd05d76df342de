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

  private final Provider contextProvider;
  private final Provider executorProvider;
  private final Provider writerProvider;
  private final Provider clockProvider;

  public EventStoreFactory(Provider contextProvider, Provider executorProvider, Provider writerProvider, Provider clockProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.writerProvider = writerProvider;
    this.clockProvider = clockProvider;
  }

  public static EventStoreFactory create(Provider contextProvider, Provider executorProvider, Provider writerProvider, Provider clockProvider) {
    return new EventStoreFactory(contextProvider, executorProvider, writerProvider, clockProvider);
  }

  /**
   * The handler argument comes before the clock, matching the order passed to workScheduler.
   */
  public static WorkScheduler createEventStore(Context context, EventStore writer, SchedulerConfig handler, Clock clock) {
    return (WorkScheduler) Preconditions.checkNotNullFromProvides(SchedulingModule_WorkSchedulerFactory.workScheduler(context, writer, handler, clock));
  }

  @Override
  public WorkScheduler get() {
    // executorProvider feeds the writer argument and writerProvider the handler argument; the
    // field names do not match the parameters they supply.
    return createEventStore((Context) contextProvider.get(), (EventStore) executorProvider.get(), (SchedulerConfig) writerProvider.get(), (Clock) clockProvider.get());
  }
}
