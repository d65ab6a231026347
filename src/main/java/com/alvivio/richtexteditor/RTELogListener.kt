package com.alvivio.richtexteditor

/**
 * A fun interface, so a lambda can be the listener; the two-argument call passes no exception.
 */
fun interface RTELogListener {
  fun onLogEvent(level: RTELogLevel, msg: String, exception: Throwable?)
}

fun RTELogListener.onLogEvent(level: RTELogLevel, msg: String) = onLogEvent(level, msg, null)
