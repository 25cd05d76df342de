/*
 * Declares a cancel-and-timeout contract on top of Cancelable, plus a nested handle type that
 * listens for Unit.
 */
package app.call;

import interactor.Cancelable;
import kotlin.Unit;
import listener.Listener;

import java.util.concurrent.TimeUnit;

public interface Cancellable extends Cancelable {
    void cancel();

    void setTimeout(TimeUnit timeUnit, long time);


    interface CancellableHandle extends Listener<Unit> {

    }
}
