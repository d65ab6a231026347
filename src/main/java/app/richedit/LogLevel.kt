/*
 * Enumerates the four severities passed with each log event to LogListener.
 */
package app.richedit

enum class LogLevel {
    Info,
    Debug,
    Error,
    Warn
}
