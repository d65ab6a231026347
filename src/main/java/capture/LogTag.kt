package capture

import app.tracking.NotificationEvent
import io.heap.core.Heap

/**
 * The notification autocapture module: [name] tags its log lines, and [track] hands a captured
 * notification open to the analytics core.
 */
object LogTag {
    const val name = "HeapNotificationAutocapture"
    const val EVENT_NAME = "Notification interaction"

    fun track(event: NotificationEvent) {
        Heap.track(EVENT_NAME, event.toProperties())
    }
}
