/*
 * Sends every log call to Timber at a fixed level. Several names lead to the same level, so Java
 * and Kotlin callers can each use the name they expect. The args are format arguments, passed on
 * with the spread operator.
 */
package logging

import timber.log.Timber

/**
 * The app's log facade: each call goes to Timber, whose trees LoggingInitializer plants.
 */
object Logger {
    /**
     * Both getters return the object itself, so Java can call Logger.getInstance() or
     * Logger.getLog().
     */
    @JvmStatic val instance: Logger get() = this
    @JvmStatic val log: Logger get() = this

    /**
     * log, d and debug all write at debug level, while trace writes at verbose.
     */
    @JvmStatic fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun trace(message: String, vararg args: Any?) = Timber.v(message, *args)
    @JvmStatic fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun w(message: String, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    @JvmStatic fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun logError(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun logWarning(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    /**
     * Writes only the throwable at error level, with no message; report does the same.
     */
    @JvmStatic fun logThrowable(t: Throwable?) = Timber.e(t)
    @JvmStatic fun report(t: Throwable?) = Timber.e(t)
}
