/*
 * Schedules transport events through an executor: each call queues a task that finds the backend
 * for the context, lets that backend decorate the event, then persists the event and asks the work
 * scheduler to upload it. The outcome goes back through the callback, which receives null on
 * success or the exception on failure, so results arrive there rather than from schedule itself.
 */
package transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class DefaultScheduler implements Scheduler {

  /**
   * The logger is named after TransportRuntime, so warnings appear under that class's name.
   */
  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

  /** Executor to execute operations asynchronously */
  private final Executor executor;

  private final BackendRegistry backendRegistry;

  private final WorkScheduler workScheduler;

  private final EventStore eventStore;

  private final SynchronizationGuard transactionRunner;

  public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore,
      SynchronizationGuard transactionRunner) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.transactionRunner = transactionRunner;
  }

  @Override
  public void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
    executor.execute(() -> {
      try {
        TransportBackend backend = this.backendRegistry.get(transportContext.getBackendName());
        // An unregistered backend name is reported to the callback as an IllegalArgumentException,
        // and nothing is stored.
        if (backend == null) {
          String errorMessage = String.format("Transport backend '%s' is not registered",
              transportContext.getBackendName());
          logger.warning(errorMessage);
          callback.onSchedule(new IllegalArgumentException(errorMessage));
          return;
        }
        EventInternal eventToSend = backend.decorate(event);
        // Persisting and scheduling run inside one guarded critical section, so the stored event
        // and its upload job are set up together.
        transactionRunner.runCriticalSection(() -> {
          this.eventStore.persist(transportContext, eventToSend);
          this.workScheduler.schedule(transportContext, 1);
          return null;
        });
        callback.onSchedule(null);

      } catch (Exception e) {
        // Any exception from lookup, decoration or the critical section is logged and passed to
        // the callback instead of escaping the executor task.
        logger.warning("Error scheduling event " + e.getMessage());
        callback.onSchedule(e);
      }
    });
  }
}
