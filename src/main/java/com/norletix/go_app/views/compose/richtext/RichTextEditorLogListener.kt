/*
 * Implements LogListener with an empty handler, so rich-edit log events go nowhere.
 */
package com.norletix.go_app.views.compose.richtext

import app.richedit.LogLevel
import app.richedit.LogListener

class RichTextEditorLogListener : LogListener {
    override fun onLogEvent(level: LogLevel, msg: String, exception: Throwable?) {
        // Discards all log events
    }
}
