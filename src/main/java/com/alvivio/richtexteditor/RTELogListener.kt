package com.alvivio.richtexteditor

/**
 * A fun interface, so a lambda can be the listener; exception defaults to null.
 */
fun interface RTELogListener {
  fun onLogEvent(level: RTELogLevel, msg: String, exception: Throwable? = null)
}
