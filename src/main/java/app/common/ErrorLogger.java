/*
 * Classifies throwables and logs them through Timber at a priority chosen by their kind. Both log
 * and the nested UncaughtErrorHandler first strip one wrapper layer with unwrap, then test for
 * network failures (a connection-type exception, a RuntimeException caused by one, or a
 * NetworkErrorAware reporting true), which are logged at a lower level. log also handles
 * cancellations separately and lets LogPriorityError exceptions choose their own priority; the
 * static helpers keep no state.
 */
package app.common;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.exceptions.CompositeException;
import timber.log.Timber;

public final class ErrorLogger {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public static final class UncaughtErrorHandler implements Consumer {

        @Override
        public void accept(Object error) {
            handleUncaught((Throwable) error);
        }

        /**
         * Logs an uncaught error, network-related and interruption errors at a lower priority.
         */
        public void handleUncaught(Throwable throwable) {
            Throwable inner = ErrorLogger.unwrap(throwable);
            // isNetworkFailure unwraps once more, so for an UndeliverableException around an
            // ExecutionException around a SocketException it sees the SocketException and logs at
            // info, while the logged throwable is the ExecutionException.
            if (!ErrorLogger.isNetworkFailure(inner) && !(inner instanceof InterruptedException)) {
                Timber.w(inner, "RxJava: uncaught exception");
            } else {
                Timber.i(inner, "RxJava: uncaught Network-related or InterruptedException");
            }
        }
    }

    private ErrorLogger() {
    }

    /**
     * Log error e with the given message.
     */
    public void log(Throwable t, String message) {
        t = unwrap(t);

        // Mask 1 with a null predicate means only the standard network checks apply. This test
        // comes before the cancellation test, so a SocketException with message "Canceled" goes to
        // debug, not info.
        if (NetworkExceptionsKt.isNetworkErrorWithDefault(t, null, 1, null)) {
            Timber.d(t, message);
        } else if (NetworkExceptionsKt.isCancellation(t)) {
            // Cancellations are logged from describe(t) alone, so the caller's message and the
            // stack trace are dropped.
            Timber.i(describe(t));
        } else {
            if (t instanceof LogPriorityError) {
                LogPriorityError logPriorityError = (LogPriorityError) t;
                Timber.log(logPriorityError.expectedLogPriority().getValue(), t, message);
            } else {
                Timber.w(t, message);
            }
        }
    }

    /**
     * Returns a brief description of exception e,
     * using both exception name and the message.
     *
     * If the exception has a cause, the cause is described as well.
     */
    public static String describe(Throwable e) {
        Throwable cause = e.getCause();
        // Example: an IOException "boom" caused by a SocketTimeoutException "read" gives
        // IOException: 'boom', a new line, then (Caused by SocketTimeoutException: 'read'). A null
        // message prints as 'null', and only the direct cause is shown.
        String causeText = cause == null ? "" : "\n(Caused by " + NetworkExceptionsKt.className(cause) + ": '" + cause.getMessage() + "')";

        return NetworkExceptionsKt.className(e) + ": '" + e.getMessage() + "'" + causeText;
    }

    public static final boolean isCancellation(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (exception instanceof IOException) {
            // Only an IOException whose message is exactly "Canceled" counts; areEqual handles a
            // null message without failing.
            return Intrinsics.areEqual(exception.getMessage(), "Canceled");
        }
        return exception instanceof CancellationException;
    }

    public static final boolean isNetworkFailure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        t = unwrap(t);
        return NetworkExceptionsKt.isConnectionError(t) || NetworkExceptionsKt.hasNetworkCause(t) || NetworkExceptionsKt.isCustomNetworkError(t);
    }

    /**
     * Returns the cause of a wrapping exception (e.g. {@link java.util.concurrent.ExecutionException})
     * or the first exception of a composite exception.
     */
    public static final Throwable unwrap(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Only one layer is removed. A wrapper with a null cause fails checkNotNull instead of
        // returning null, and a CompositeException's later exceptions are ignored.
        if (throwable instanceof UndeliverableException || (throwable instanceof ExecutionException)) {
            Throwable cause = throwable.getCause();
            Intrinsics.checkNotNull(cause);
            throwable = cause;
        } else if (throwable instanceof CompositeException) {
            Throwable first = ((CompositeException) throwable).getExceptions().get(0);
            Intrinsics.checkNotNullExpressionValue(first, "get(...)");
            throwable = first;
        }
        return throwable;
    }

    public static final Exception unwrapExecution(ExecutionException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Throwable cause = e.getCause();
        // A cause that is not an Exception is rethrown as an Error instead of returned; a null
        // cause fails checkNotNull first.
        if (!(cause instanceof Exception)) {
            Intrinsics.checkNotNull(cause);
            throw (Error) cause;
        }
        return (Exception) cause;
    }
}
