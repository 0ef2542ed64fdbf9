package app.log

import timber.log.Timber

/**
 * Log facade of the country and ads code: each call goes to Timber.
 */
object Logger {
    @JvmStatic fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)
}
