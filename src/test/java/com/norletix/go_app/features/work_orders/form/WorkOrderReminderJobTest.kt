/*
 * Seeds a vehicle and a scheduled work order on the local API server and turns on email
 * notifications. It then signs the app in and opens the order's edit form. There it switches on
 * the start date reminder, picks a member to notify, chooses one hour before in the remind-at
 * dialog and saves. Finally it reads the order back from the server to check the stored reminder.
 * The server is started once per class and shared by its tests; each test gets a new AppHost, and
 * endProcess clears process-wide state after it.
 */
package com.norletix.go_app.features.work_orders.form

import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.json.JSONObject
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A scheduled work order's edit form: the start date reminder switched on, a user to notify picked from the account's members, the time picked in SelectTimeToRemindAtDialog; the saved order holds the reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class WorkOrderReminderJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit builds a new instance for each test, so each test gets its own host.
     */
    private val host = AppHost(app)
    /**
     * Clears the process-wide singletons the app's start filled, so a later test that starts the
     * app again starts it as a new process would.
     */
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Depth-first list of the view and every view below it.
     */
    private fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    /**
     * Only the topmost window (the last front window), unlike host.texts, which also covers the
     * windows under it and Compose nodes.
     */
    private fun top() = all(host.frontWindows().last()).filter { it is TextView && it.isShown }.map { "${(it as TextView).text}" }
    /**
     * Each turn checks the top window; if the text is absent, it scrolls every shown list of all
     * front windows down 400 px and yields false so the wait goes on, for up to 20 s.
     */
    private fun scrollTo(text: String) = host.waitUntil(20_000) { text in top() || false.also { host.frontWindows().flatMap { all(it) }.filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 400) } } }
    /**
     * The message is built before the wait starts, so a failure shows the screen as it was when
     * the check began.
     */
    private fun see(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Climbs from the shown label to the view whose parent is a RecyclerView, that is, the list
     * row; throws if no shown text equals the label.
     */
    private fun row(label: String) = all(host.frontWindows().last()).first { it is TextView && it.isShown && "${it.text}" == label }.let { v -> generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView } }
    /**
     * Fails with a NullPointerException if the row has no such field.
     */
    private fun clickTop(label: String) = row(label).findViewById<View>(R.id.item_form_et)!!.performClick().also { host.pump() } // the row's value field opens its picker
    /**
     * Sends a PUT with a JSON body after a fresh password-grant sign-in, since the server helper
     * only sends GET and POST.
     */
    private fun put(path: String, json: String) {
        val token = Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(server.post("oauth/token", """{"grant_type":"password","login":"demo","password":"demo-password"}"""))!!.groupValues[1]
        (java.net.URL(server.url + path).openConnection() as java.net.HttpURLConnection).apply { setRequestProperty("Authorization", "Bearer $token")
            // Reading the input stream sends the request and throws on an error status, so a
            // failed PUT fails the test.
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(json.toByteArray()) }.inputStream.close()
    }

    @Test
    fun reminderWithUserAndTimeIsSaved() {
        // The vehicle's id is needed by the work order below.
        val vehicleId = JSONObject(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 71"}}""")).getInt("id")
        val wo = JSONObject(server.post("api/v2/work_orders", """{"work_order":{"number":"WO-71","vehicle_id":$vehicleId,"work_order_status_id":1,"scheduled_at":"2030-01-15T10:00:00.000Z"}}""")).getInt("id")
        put("api/v2/notification_settings", """{"enable_email_notifications":true}""") // Dana turns on email notifications, as in the app's settings
        // The app starts only after the records exist, so its first list load already holds WO-71.
        StartScreens.startSignedIn(host, server.url); host.start(WorkOrdersActivity.newIntentList(app, null, true))
        see { host.texts().any { "WO-71" in it } }; host.click(host.texts().first { "WO-71" in it }); see { "Open" in host.texts() }
        // The edit item is clicked through the activity's menu; the wait ends once the form
        // fragment shows.
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump(); see { "WorkOrderFormFragment" in host.describe() }
        val reminder = app.getString(R.string.fragment_work_order_form_scheduled_start_date_reminder)
        assertTrue(host.describe() + top(), scrollTo(reminder))
        // The row's first toggle turns the reminder on, which adds the users-to-notify and
        // remind-at rows.
        all(row(reminder)).filterIsInstance<CompoundButton>().first().performClick(); host.pump()
        val users = app.getString(R.string.users_to_notify)
        assertTrue(host.describe() + top(), scrollTo(users)); clickTop(users); see { host.texts().any { it.startsWith("Dana Driver") } }
        val dana = host.texts().first { it.startsWith("Dana Driver") } // the list marks members whose notifications are off
        // Because email notifications were turned on above, the member's row must not carry the
        // notifications-off mark; after Done the picker closes.
        assertTrue(dana, app.getString(R.string.user_does_not_have_notifications_enabled) !in dana); host.click(dana); host.click(app.getString(R.string.done_plain_text)); see { host.texts().none { it.startsWith("Dana Driver") } }
        val remindAt = app.getString(R.string.fragment_work_order_form_remind_at)
        see { "1" in top() }; assertTrue(host.describe() + top(), scrollTo(remindAt))
        var at = 0L // a tap made while the form redraws its reminder rows may go unanswered: tapped again while the form shows, as a user would
        // With the time starting at 0, the first tap happens at once; after that the row is tapped
        // again at most every 2 s until the dialog option shows.
        see { app.getString(R.string.remind_at_1_hour_before) in host.texts() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); clickTop(remindAt) } } }
        host.click(app.getString(R.string.remind_at_1_hour_before)); host.click(app.getString(R.string.remind))
        // Resetting makes the first Save tap happen at once; a Save that is missing throws inside
        // the wait.
        at = 0L
        see { "WorkOrderFormFragment" !in host.describe() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); host.click("Save") } } }
        val stored = server.get("api/v2/work_orders/$wo")
        // One hour before the 10:00 start gives 3600 seconds and a remind_at of 09:00; the \b
        // keeps membership 1 from matching 10 or 12.
        assertTrue(stored, Regex("\"advanced_notice_in_seconds\"\\s*:\\s*3600").containsMatchIn(stored) && Regex("\"remind_at\"\\s*:\\s*\"2030-01-15T09:00").containsMatchIn(stored) && Regex("\"account_membership_id\"\\s*:\\s*1\\b").containsMatchIn(stored))
    }

    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * Runs once per class, before any test; close stops the child process only if this class
         * started it.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
