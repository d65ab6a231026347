/*
 * Callback interface receiving a severity, a message and an optional throwable.
 */
package app.richedit

interface LogListener {
    fun onLogEvent(level: LogLevel, msg: String, exception: Throwable? = null)
}
