package logging

import android.util.Log

/**
 * The SDK's own log. Every call names its message and, where it has one, the source it comes from
 * (a tag such as "sdk-notification-autocapture") and a throwable. Messages below [minLevel] are
 * dropped; lambda forms build their text only when it will be written.
 */
object Logger {
    enum class Level { Trace, Verbose, Debug, Info, Warn, Error }

    private const val DEFAULT_TAG = "HeapSdk"

    @Volatile
    var minLevel: Level = Level.Info

    fun isLoggable(level: Level): Boolean = level >= minLevel

    private fun write(level: Level, message: String, source: Any?, throwable: Throwable?) {
        if (!isLoggable(level)) return
        val tag = source?.toString()?.takeIf { it.isNotEmpty() } ?: DEFAULT_TAG
        when (level) {
            Level.Error -> Log.e(tag, message, throwable)
            Level.Warn -> Log.w(tag, message, throwable)
            Level.Info -> Log.i(tag, message, throwable)
            Level.Debug -> Log.d(tag, message, throwable)
            Level.Verbose, Level.Trace -> Log.v(tag, message, throwable)
        }
    }

    /** Plain debug-level message, as the instrumentation writes it. */
    fun log(message: String, tag: String? = null, e: Throwable? = null) = write(Level.Debug, message, tag, e)

    fun log(lazyMessage: () -> String) {
        if (isLoggable(Level.Debug)) write(Level.Debug, lazyMessage(), null, null)
    }

    fun logError(message: String, source: String? = null, throwable: Throwable? = null) =
        write(Level.Error, message, source, throwable)

    fun error(message: String, source: Any? = null, throwable: Throwable? = null) = write(Level.Error, message, source, throwable)

    fun warn(message: String, source: Any? = null, throwable: Throwable? = null) = write(Level.Warn, message, source, throwable)

    fun info(message: String, source: Any? = null, throwable: Throwable? = null) = write(Level.Info, message, source, throwable)

    fun debug(message: String, source: Any? = null, throwable: Throwable? = null) = write(Level.Debug, message, source, throwable)

    fun debug(source: String? = null, throwable: Throwable? = null, lazyMessage: () -> String) {
        if (isLoggable(Level.Debug)) write(Level.Debug, lazyMessage(), source, throwable)
    }

    fun verbose(source: String? = null, throwable: Throwable? = null, lazyMessage: () -> String) {
        if (isLoggable(Level.Verbose)) write(Level.Verbose, lazyMessage(), source, throwable)
    }

    fun trace(source: String? = null, throwable: Throwable? = null, lazyMessage: () -> String) {
        if (isLoggable(Level.Trace)) write(Level.Trace, lazyMessage(), source, throwable)
    }
}
