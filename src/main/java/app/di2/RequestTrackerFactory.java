package app.di2;

import app.tracker.RequestTracker;

/**
 * The factory is a single shared instance, but each get() still creates a new RequestTracker.
 */
public final class RequestTrackerFactory implements J7.c_2<RequestTracker> {
  @Override
  public RequestTracker get() {
    return provideRequestTracker();
  }

  public static RequestTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTracker provideRequestTracker() {
    return J7.e_2.d(DataRequestModule.INSTANCE.provideRequestTracker());
  }

  private abstract static class InstanceHolder {
    static final RequestTrackerFactory INSTANCE = new RequestTrackerFactory();
  }
}
