package com.norletix.go_app.views.compose.richtext

import app.richedit.e
import app.richedit.f

/**
 * Use this as the listener to silence logging, exceptions included.
 */
class RichTextEditorLogListener : f {
    override fun onLogEvent(level: e, msg: String, exception: Throwable?) {
        // Discards all log events
    }
}
