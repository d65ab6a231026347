/*
 * Receives untyped event objects, and onEvent is annotated as callable from any thread.
 */
package app.analytics2

import androidx.annotation.AnyThread

interface EventSink {
    @AnyThread
    fun onEvent(event: Any)
}
