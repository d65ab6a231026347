package instrumentation

import android.content.BroadcastReceiver
import android.content.Intent
import notification.capture.NotificationCapture

/**
 * The autocapture hook a broadcast receiver calls first thing in onReceive: a receiver started from
 * a tapped notification reports the notification open.
 */
object ReceiverInstrumentation {
    @JvmStatic
    fun onReceive(receiver: BroadcastReceiver, intent: Intent?) {
        NotificationCapture.handleReceiverOnReceive(receiver, intent)
    }
}
