/*
 * Walks a signed-in user through the inbox. A vehicle is posted to the local API server, then the
 * app signs in, picks an account, opens the inbox tab, marks the seeded notification read through
 * its row's action, and opens it. Each step waits on screen state through waitFor, whose failure
 * message starts with the step's label, followed by the screen description and texts. The server's
 * stored notifications are fetched afterwards to check that the read mark was saved and not just
 * shown.
 */
package com.norletix.go.features.notifications.presentation.inbox

import android.app.Application
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** morgan's inbox (a seeded notification on vehicle 1): marked read from its row's action, then opened: the vehicle shows. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class NotificationsInboxJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    private fun row(title: String) = host.texts().firstOrNull { it.startsWith(title) } // a row reads its title, then when
    private fun inbox() { host.activity.requireViewById<android.view.View>(com.norletix.go_app.R.id.notificationsInboxFragment).performClick(); host.pump() }
    @Test
    fun aNotificationIsMarkedReadAndOpensItsVehicle() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        AppHost.pointAppAt(app, server.url); host.start()
        StartScreens.signIn(host, "morgan", "morgan-password")
        waitFor("accounts ") { "Local Fleet Owner" in host.texts() }; host.click("Local Fleet Owner")
        waitFor("home ") { "HomeFragment" in host.describe() }; inbox()
        val assigned = "Vehicle 1 is now In Shop"; val markRead = app.getString(R.string.features_notifications_presentation_inbox_make_notification_read)
        // Matched by a content description containing the mark-read string in the merged semantics
        // tree. It is queried again at each use because the tree changes.
        fun markReadAction() = host.nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> markRead in d } == true }
        waitFor("inbox ") { row(assigned) != null && markReadAction() != null }
        // Invoking the semantics OnClick fires the action without a swipe gesture.
        markReadAction()!!.config[SemanticsActions.OnClick].action!!.invoke() // the row's leading (swipe) action
        // Both conditions are needed: the success text shows that the call finished, and the
        // action going away shows that the row now counts as read.
        waitFor("marked ") { app.getString(R.string.features_notifications_presentation_inbox_success_read_notification) in host.texts() && markReadAction() == null }
        // The pattern matches only a quoted string value: "read_at":null would fail, and
        // "read_at":"…" passes.
        assertTrue(stored(), "\"read_at\":\"" in stored())
        host.click(row(assigned)!!)
        // The name posted before sign-in is what identifies the opened vehicle screen.
        waitFor("vehicle ") { "VehicleOverview" in host.describe() && host.texts().any { "Truck 5" in it } }
    }
    private fun stored() = server.get("api/v1/notifications", "morgan", accountToken = "local-account-token") // morgan's notifications as the stand-in keeps them
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
