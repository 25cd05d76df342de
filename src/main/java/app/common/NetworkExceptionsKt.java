package app.common;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import app.functions.l_2;

import p8.r_2;

public abstract class NetworkExceptionsKt {

	/**
	 * Returns the simple class name of the given Throwable object.
	 */
	public static final String className(Throwable throwable) {
		r_2.e(throwable, "<this>");
		return throwable.getClass().getSimpleName();
	}

	/**
	 * Returns true if the exception is some type of standard cancellation failure.
	 */
	public static final boolean isCancellation(Throwable throwable) {
		r_2.e(throwable, "<this>");
		return ErrorLogger.isCancellation(throwable);
	}

	/**
	 * @param throwable - the Throwable to examine
	 * @param isCustomNetworkException - a check for a 'custom' Throwable instance to be considered
	 *                                 to belong to network error category,
	 *                                 besides the standard cases
	 */
	public static final boolean isNetworkErrorWith(Throwable throwable, l_2 isCustomNetworkException) {
		r_2.e(throwable, "<this>");
		r_2.e(isCustomNetworkException, "isCustomNetworkException");
		// Unwrapping first lets a wrapped connection error match the standard checks.
		throwable = ErrorLogger.unwrap(throwable);

		// Short-circuits, so the custom predicate runs only when all standard checks fail.
		return NetworkExceptionsKt.isConnectionError(throwable) ||
				NetworkExceptionsKt.hasNetworkCause(throwable) ||
				NetworkExceptionsKt.isCustomNetworkError(throwable) ||
				(Boolean) isCustomNetworkException.invoke(throwable);
	}

	/**
	 * Bit 0 of i set means the predicate was omitted, and the default, which always answers false,
	 * is used; log passes 1 with null, so only the standard checks apply there.
	 */
	public static /* synthetic */ boolean isNetworkErrorWithDefault(Throwable throwable, l_2 isCustomNetworkException, int i, Object obj) {
		final l_2 isCustomNetworkException2;
		if ((i & 1) != 0) {
			isCustomNetworkException2 = t -> {
				r_2.e(t, "it");
				return false;
			};
		} else {
			isCustomNetworkException2 = isCustomNetworkException;
		}
		return isNetworkErrorWith(throwable, isCustomNetworkException2);
	}

	/**
	 * Returns whether the Runtime Exception can be connected to a network connectivity error.
	 */
	public static final boolean hasNetworkCause(Throwable throwable) {
		r_2.e(throwable, "<this>");
		// Looks only at a RuntimeException and only one cause deep:
		// RuntimeException(IOException(SocketException)) is not detected.
		if (throwable instanceof RuntimeException) {
			Throwable cause = throwable.getCause();
			if (cause != null ? isConnectionError(cause) : false) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns whether the Exception e represents a custom app network error, see {@link NetworkErrorAware}.
	 */
	public static final boolean isCustomNetworkError(Throwable throwable) {
		r_2.e(throwable, "<this>");
		if (!(throwable instanceof NetworkErrorAware) || !((NetworkErrorAware) throwable).isNetworkError()) {
			return false;
		}
		return true;
	}

	public static final boolean isConnectionError(Throwable throwable) {
		r_2.e(throwable, "<this>");
		// SocketTimeoutException is not a SocketException subclass, so it needs its own test;
		// ConnectException is covered through SocketException.
		if (throwable instanceof UnknownHostException
				|| throwable instanceof SocketException
				|| throwable instanceof SocketTimeoutException
				|| throwable instanceof SSLException) {
			return true;
		}
		return false;
	}
}
