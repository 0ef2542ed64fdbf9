package log

import timber.log.Timber

/**
 * Log facade App uses through its shared instance: each call goes to Timber.
 */
class Logger private constructor() {
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun warn(t: Throwable?, message: String, vararg args: Any?) = Timber.w(t, message, *args)
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    companion object {
        @JvmStatic val instance = Logger()

        @JvmStatic fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    }
}
