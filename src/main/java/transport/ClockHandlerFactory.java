package transport;

import A1.b_2;

import b8.a_2;

/**
 * Each get() builds a handler from the clock provider's current value.
 */
public final class ClockHandlerFactory implements b_2 {

  private final a_2 clockProvider;

  public ClockHandlerFactory(a_2 clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static F1.f_2 createHandler(I1.a_2 clock) {
    return (F1.f_2) A1.d_2.d(E1.f_2.a(clock));
  }

  public static ClockHandlerFactory create(a_2 clockProvider) {
    return new ClockHandlerFactory(clockProvider);
  }

  @Override
  public F1.f_2 get() {
    return createHandler((I1.a_2) clockProvider.get());
  }
}
