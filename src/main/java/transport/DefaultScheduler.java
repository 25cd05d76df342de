package transport;

import F1.x_2;

import H1.b_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import w1.k_2;

import y1.p_2;
import y1.u_2;

import z1.m_2;

public class DefaultScheduler implements E1.e_2 {

  private static final Logger logger = Logger.getLogger(u_2.class.getName());

  /** Executor to execute operations asynchronously */
  private final Executor executor;

  private final z1.e_2 backendRegistry;

  private final x_2 eventStore;

  private final G1.d_2 eventWriter;

  private final b_2 transactionRunner;

  public DefaultScheduler(Executor executor, z1.e_2 backendRegistry, x_2 eventStore, G1.d_2 eventWriter,
      b_2 transactionRunner) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.eventWriter = eventWriter;
    this.transactionRunner = transactionRunner;
  }

  @Override
  public void a(p_2 transportContext, y1.i_2 event, k_2 callback) {
    // Everything below runs on the executor, so this method returns at once and the caller learns
    // the result only through the callback.
    executor.execute(() -> {
      try {
        m_2 backend = this.backendRegistry.a(transportContext.b());
        // An unregistered backend is reported to the callback as IllegalArgumentException, never
        // thrown to the caller.
        if (backend == null) {
          String errorMessage = String.format("Transport backend '%s' is not registered",
              transportContext.b());
          logger.warning(errorMessage);
          callback.a(new IllegalArgumentException(errorMessage));
          return;
        }
        y1.i_2 eventToSend = backend.b(event);
        // The write and the store update are passed together as one block; success is signalled
        // only after the block returns.
        transactionRunner.g(() -> {
          this.eventWriter.j0(transportContext, eventToSend);
          this.eventStore.a(transportContext, 1);
          return null;
        });
        callback.a(null);

      } catch (Exception e) {
        logger.warning("Error scheduling event " + e.getMessage());
        callback.a(e);
      }
    });
  }
}
