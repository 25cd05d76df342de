/*
 * Supplies RequestTracker without inputs. The factory is a lazily loaded singleton, while each
 * get() has DataRequestModule construct a new tracker.
 */
package app.di2;

import app.tracker.RequestTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestTrackerFactory implements Factory<RequestTracker> {
  @Override
  public RequestTracker get() {
    return provideRequestTracker();
  }

  public static RequestTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTracker provideRequestTracker() {
    return Preconditions.checkNotNullFromProvides(DataRequestModule.INSTANCE.provideRequestTracker());
  }

  private abstract static class InstanceHolder {
    static final RequestTrackerFactory INSTANCE = new RequestTrackerFactory();
  }
}
