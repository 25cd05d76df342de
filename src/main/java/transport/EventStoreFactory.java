package transport;

import A1.b_2;

import F1.x_2;

import android.content.Context;

import b8.a_2;

public final class EventStoreFactory implements b_2 {

  private final a_2 contextProvider;
  private final a_2 executorProvider;
  private final a_2 writerProvider;
  private final a_2 clockProvider;

  public EventStoreFactory(a_2 contextProvider, a_2 executorProvider, a_2 writerProvider, a_2 clockProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.writerProvider = writerProvider;
    this.clockProvider = clockProvider;
  }

  public static EventStoreFactory create(a_2 contextProvider, a_2 executorProvider, a_2 writerProvider, a_2 clockProvider) {
    return new EventStoreFactory(contextProvider, executorProvider, writerProvider, clockProvider);
  }

  /**
   * The handler argument comes before the clock, matching the order passed to E1.h_2.a.
   */
  public static x_2 createEventStore(Context context, G1.d_2 writer, F1.f_2 handler, I1.a_2 clock) {
    return (x_2) A1.d_2.d(E1.h_2.a(context, writer, handler, clock));
  }

  @Override
  public x_2 get() {
    // executorProvider feeds the writer argument and writerProvider the handler argument; the
    // field names do not match the parameters they supply.
    return createEventStore((Context) contextProvider.get(), (G1.d_2) executorProvider.get(), (F1.f_2) writerProvider.get(), (I1.a_2) clockProvider.get());
  }
}
