/*
 * Defines the four severity levels that RTELogListener.onLogEvent receives with each message.
 */
package com.alvivio.richtexteditor

enum class RTELogLevel {
  Info, Debug, Error, Warn
}
