/*
 * Posts notifications through NotificationCapture's hooks for the pending intent and the built
 * notification. It then hands the tapped intents to the activity hooks and counts what Heap
 * records. One test walks through the tracked open and its properties, the removal of the
 * capture's extras, the repeated and plain intents that are not counted, and a one-second window
 * in which a second open is dropped.
 */
package notification.capture

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import io.heap.core.Heap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** Analytics capture: a tapped notification is tracked once, with what it showed, when the app opens from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationCaptureTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Posts a notification whose tap opens [intent], as the app builds it through the capture hooks. */
    private fun post(intent: Intent, requestCode: Int) {
        val tap = NotificationCapture.captureActivity(app, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
        NotificationCapture.captureCompatNotificationBuild(
            NotificationCompat.Builder(app, "work_orders").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Work order #12").setContentText("Assigned to you").setContentIntent(tap),
        )
    }

    @Test
    fun openingFromANotificationIsTrackedOnceWithItsTitleAndChannel() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        Heap.startRecording(app, "env")
        Heap.recorded.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val tapped = Intent(app, Activity::class.java)
        post(tapped, 1)

        // The first delivery of the tapped intent yields exactly one event. It carries the
        // notification's title, text and channel and the target activity's class name, and its
        // source reads UNKNOWN.
        NotificationCapture.handleActivityNewIntent(activity, tapped)
        val event = Heap.recorded.single()
        assertEquals("Notification interaction", event.name)
        assertEquals("UNKNOWN", event.properties["source"])
        assertEquals("Work order #12", event.properties["title"])
        assertEquals("Assigned to you", event.properties["body"])
        assertEquals("work_orders", event.properties["channel"])
        assertEquals("android.app.Activity", event.properties["component"])
        assertEquals("what the notification showed leaves the intent", emptyList<String>(),
            tapped.extras?.keySet().orEmpty().filter { it.startsWith("io.heap.") })

        // Delivering the same intent again, and then an intent that was never posted, must add no
        // events.
        NotificationCapture.handleActivityNewIntent(activity, tapped)
        NotificationCapture.handleActivityNewIntent(activity, Intent(app, Activity::class.java))
        assertEquals("the same intent again, or a plain launch, is not a notification open", 1, Heap.recorded.size)

        val second = Intent(app, Activity::class.java).setAction("second")
        post(second, 2)
        // No time has passed since the last open, so this open falls inside the one-second window
        // and is dropped. That holds even though it comes from another posted notification and
        // through the create hook.
        NotificationCapture.handleActivityCreate(Robolectric.buildActivity(Activity::class.java, second).get())
        assertEquals("a second hook within a second is taken as the same tap", 1, Heap.recorded.size)
        // Two seconds later the window has passed, so the third open counts, for two events in
        // all.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val third = Intent(app, Activity::class.java).setAction("third")
        post(third, 3)
        NotificationCapture.handleActivityNewIntent(activity, third)
        assertEquals(2, Heap.recorded.size)
    }
}
