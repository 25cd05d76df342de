/*
 * Dagger factory that turns a Clock into the transport runtime's SchedulerConfig by delegating to
 * the library's config module.
 */
package transport;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/**
 * Each get() builds a scheduler config from the clock provider's current value.
 */
public final class ClockHandlerFactory implements Factory {

  private final Provider clockProvider;

  public ClockHandlerFactory(Provider clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static SchedulerConfig createConfig(Clock clock) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // config.
    return Preconditions.checkNotNullFromProvides(SchedulingConfigModule_ConfigFactory.config(clock));
  }

  public static ClockHandlerFactory create(Provider clockProvider) {
    return new ClockHandlerFactory(clockProvider);
  }

  @Override
  public SchedulerConfig get() {
    // The untyped provider's value is cast to Clock, and a value of any other type fails here with
    // a ClassCastException.
    return createConfig((Clock) clockProvider.get());
  }
}
