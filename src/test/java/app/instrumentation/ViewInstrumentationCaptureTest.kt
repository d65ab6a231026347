/*
 * Builds a plain activity holding a button and a text field whose click listeners report to
 * ViewInstrumentation.onViewClick, then reads what Heap records. awaitEvents polls because the
 * events can arrive some time after the click. The main looper is idled between clicks because two
 * reports inside one main-thread message count as a single tap.
 */
package app.instrumentation

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.ActivityTracking
import io.heap.core.Heap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Session capture and masking of views: a click the app reports through ViewInstrumentation becomes a touch event; field text is masked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewInstrumentationCaptureTest {
    /**
     * Polls every 10 ms until at least count events exist or 5 seconds pass, then returns a copy
     * of whatever is recorded. On timeout that copy can be shorter than count.
     */
    private fun awaitEvents(count: Int): List<Heap.Event> {
        val end = System.currentTimeMillis() + 5_000
        while (Heap.recorded.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        return Heap.recorded.toList()
    }

    @Test
    fun clickIsCapturedWithItsTextAndFieldTextIsMasked() {
        // A new process starts unmarked: a mark another test left was to be cleared from a main-looper queue that test dropped.
        ActivityTracking.disableAll()
        // Clearing after recording starts drops anything recorded before the activity exists.
        Heap.startRecording(ApplicationProvider.getApplicationContext<Application>(), "env")
        Heap.recorded.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val save = Button(activity).apply { text = "Save vehicle"; setOnClickListener { ViewInstrumentation.onViewClick(it) } }
        val vin = EditText(activity).apply { setText("1HGCM82633A004352"); setOnClickListener { ViewInstrumentation.onViewClick(it) } }
        activity.setContentView(LinearLayout(activity).apply { addView(save); addView(vin) })

        // Both clicks run with no looper idle between them, so they fall in the same main-thread
        // message and the assertion expects one event, not two.
        save.performClick()
        save.performClick()
        assertEquals("a second report within the same main-thread message is one tap", 1, awaitEvents(1).size)
        // Idling ends that message, so the field click below counts as a separate tap.
        shadowOf(Looper.getMainLooper()).idle()
        vin.performClick()

        // Destructuring takes the first two events and throws if fewer than two arrived.
        val (tap, fieldTap) = awaitEvents(2)
        assertEquals("touch", tap.name)
        assertEquals("Save vehicle", tap.properties["target_text"])
        // The hierarchy names the tapped view first, then its parent after " < ".
        assertTrue(tap.properties["hierarchy"].toString().startsWith("android.widget.Button < android.widget.LinearLayout"))
        // The 17-character value in the field comes back as four asterisks.
        assertEquals("what a field holds is masked", "****", fieldTap.properties["target_text"])
        assertEquals(Heap.getSessionId(), fieldTap.sessionId)
        // The final idle drains the main-looper queue, so no mark is left waiting in it for a
        // later test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
