package app.common;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import app.functions.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkExceptionsKt {

	/**
	 * Returns the simple class name of the given Throwable object.
	 */
	public static final String className(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		return throwable.getClass().getSimpleName();
	}

	/**
	 * Returns true if the exception is some type of standard cancellation failure.
	 */
	public static final boolean isCancellation(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		return ErrorLogger.isCancellation(throwable);
	}

	/**
	 * @param throwable - the Throwable to examine
	 * @param isCustomNetworkException - a check for a 'custom' Throwable instance to be considered
	 *                                 to belong to network error category,
	 *                                 besides the standard cases
	 */
	public static final boolean isNetworkErrorWith(Throwable throwable, OneArgFunction isCustomNetworkException) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		Intrinsics.checkNotNullParameter(isCustomNetworkException, "isCustomNetworkException");
		// Unwrapping first lets a wrapped connection error match the standard checks.
		throwable = ErrorLogger.unwrap(throwable);

		// Short-circuits, so the custom predicate runs only when all standard checks fail.
		return NetworkExceptionsKt.isConnectionError(throwable) ||
				NetworkExceptionsKt.hasNetworkCause(throwable) ||
				NetworkExceptionsKt.isCustomNetworkError(throwable) ||
				(Boolean) isCustomNetworkException.invoke(throwable);
	}

	/**
	 * Bit 0 of mask set means the predicate was omitted, and the default, which always answers false,
	 * is used; log passes 1 with null, so only the standard checks apply there.
	 */
	public static boolean isNetworkErrorWithDefault(Throwable throwable, OneArgFunction isCustomNetworkException, int mask, Object marker) {
		final OneArgFunction predicate;
		if ((mask & 1) != 0) {
			predicate = t -> {
				Intrinsics.checkNotNullParameter(t, "it");
				return false;
			};
		} else {
			predicate = isCustomNetworkException;
		}
		return isNetworkErrorWith(throwable, predicate);
	}

	/**
	 * Returns whether the Runtime Exception can be connected to a network connectivity error.
	 */
	public static final boolean hasNetworkCause(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		// Looks only at a RuntimeException and only one cause deep:
		// RuntimeException(IOException(SocketException)) is not detected.
		if (throwable instanceof RuntimeException) {
			Throwable cause = throwable.getCause();
			if (cause != null && isConnectionError(cause)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns whether the Exception e represents a custom app network error, see {@link NetworkErrorAware}.
	 */
	public static final boolean isCustomNetworkError(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		return throwable instanceof NetworkErrorAware && ((NetworkErrorAware) throwable).isNetworkError();
	}

	public static final boolean isConnectionError(Throwable throwable) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		// SocketTimeoutException is not a SocketException subclass, so it needs its own test;
		// ConnectException is covered through SocketException.
		return throwable instanceof UnknownHostException
				|| throwable instanceof SocketException
				|| throwable instanceof SocketTimeoutException
				|| throwable instanceof SSLException;
	}
}
