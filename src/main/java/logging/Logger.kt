/*
 * A Kotlin object whose methods all forward straight to Timber's static calls, so output goes to
 * whichever trees are planted; instance and shared are this same object.
 */
package logging

import timber.log.Timber

/**
 * The app's one logger, on Timber. Callers reach it as `Logger.x(...)`, `Logger.INSTANCE`,
 * `Logger.instance` or `Logger.shared`.
 */
object Logger {
    @JvmField
    val instance: Logger = this

    @JvmField
    val shared: Logger = this

    @JvmStatic
    fun verbose(message: String) = Timber.v(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    /**
     * Same level as info, not a separate log level.
     */
    @JvmStatic
    fun log(message: String) = Timber.i(message)

    /**
     * A throwable passed to log is written at warning level.
     */
    @JvmStatic
    fun log(t: Throwable, message: String?) = Timber.w(t, message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(t: Throwable, message: String?) = Timber.w(t, message)

    @JvmStatic
    @JvmOverloads
    fun error(t: Throwable, message: String? = null) = Timber.e(t, message)

    @JvmStatic
    fun e(t: Throwable, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    /** A failure worth reporting that does not stop the app. */
    @JvmStatic
    @JvmOverloads
    fun report(t: Throwable, message: String? = null) = Timber.e(t, message)

    /**
     * Goes through report, so it logs at error level.
     */
    @JvmStatic
    fun nonFatal(t: Throwable, message: String?) = report(t, message)

    /**
     * Timber's wtf, its assert level.
     */
    @JvmStatic
    fun critical(message: String) = Timber.wtf(message)
}
