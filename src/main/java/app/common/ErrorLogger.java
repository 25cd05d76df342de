package app.common;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import p8.r_2;

import P7.c_2;

public final class ErrorLogger {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public static final class UncaughtErrorHandler implements c_2 {

        @Override
        public void a(Object o) {
            handleUncaught((Throwable) o);
        }

        /**
         * Logs an uncaught error, network-related and interruption errors at a lower priority.
         */
        public void handleUncaught(Throwable throwable) {
            // Classification is done on the unwrapped error, so a network error inside an
            // ExecutionException still takes the network branch.
            Throwable inner = ErrorLogger.unwrap(throwable);
            if (!ErrorLogger.isNetworkFailure(inner) && !(inner instanceof InterruptedException)) {
                xa.a_2.a.u(inner, "RxJava: uncaught exception");
            } else {
                xa.a_2.a.k(inner, "RxJava: uncaught Network-related or InterruptedException");
            }
        }
    }

    private ErrorLogger() {
    }

    /**
     * Log error e with the given message.
     */
    public void log(Throwable t, String message) {
        // Network is tested before cancellation, so a SocketException with message "Canceled" is
        // logged as a network error.
        t = unwrap(t);

        if (NetworkExceptionsKt.isNetworkErrorWithDefault(t, null, 1, null)) {
            xa.a_2.a.b(t, message);
        } else if (NetworkExceptionsKt.isCancellation(t)) {
            // Cancellations are logged from their description only; the caller's message and the
            // throwable are not passed.
            xa.a_2.a.j(describe(t));
        } else {
            if (t instanceof LogPriorityError) {
                LogPriorityError logPriorityError = (LogPriorityError) t;
                // The error's own priority replaces the default logging call.
                xa.a_2.a.o(logPriorityError.expectedLogPriority().getValue(), t, message);
            } else {
                xa.a_2.a.u(t, message);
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
        // For IOException "x" caused by SocketException "y" the result is "IOException:
        // 'x'\n(Caused by SocketException: 'y')"; a null message prints as 'null'.
        String causeText = cause == null ? "" : "\n(Caused by " + NetworkExceptionsKt.className(cause) + ": '" + cause.getMessage() + "')";

        return NetworkExceptionsKt.className(e) + ": '" + e.getMessage() + "'" + causeText;
    }

    public static final boolean isCancellation(Throwable e) {
        r_2.e(e, "exception");
        if (e instanceof IOException) {
            // An IOException is decided by its message alone and never reaches the
            // CancellationException test.
            return r_2.a(e.getMessage(), "Canceled");
        } else {
            if (e instanceof CancellationException) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isNetworkFailure(Throwable t) {
        r_2.e(t, "t");
        // Unwraps again, so with handleUncaught two wrapper levels are stripped:
        // ExecutionException(ExecutionException(SocketException)) ends as SocketException.
        t = unwrap(t);
        if (!NetworkExceptionsKt.isConnectionError(t) && !NetworkExceptionsKt.hasNetworkCause(t) && !NetworkExceptionsKt.isCustomNetworkError(t)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the cause of a wrapping exception (e.g. {@link java.util.concurrent.ExecutionException})
     * or the first exception of a composite exception.
     */
    public static final Throwable unwrap(Throwable throwable) {
        r_2.e(throwable, "throwable");
        // Removes one wrapper level only; a doubly wrapped error keeps its inner wrapper.
        if (throwable instanceof O7.e_2 || (throwable instanceof ExecutionException)) {
            Throwable cause = throwable.getCause();
            r_2.b(cause);
            throwable = cause;
        } else if (throwable instanceof O7.a_2) {
            // Only the first element is kept; the others are not examined or logged.
            Object obj = ((O7.a_2) throwable).b().get(0);
            r_2.d(obj, "get(...)");
            throwable = (Throwable) obj;
        }
        return throwable;
    }

    public static final Exception unwrapExecution(ExecutionException e) {
        r_2.e(e, "e");
        Throwable cause = e.getCause();
        // A cause that is not an Exception is thrown as an Error instead of being returned.
        if (!(cause instanceof Exception)) {
            r_2.b(cause);
            throw (Error) cause;
        }
        return (Exception) cause;
    }
}
