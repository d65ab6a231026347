/*
 * Sends push messages into NotificationService against a local API server, then opens the
 * notification it posts and checks that TabActivity shows the right fragment. The vehicle test
 * also confirms that the service started by the message resolves to NotificationsAnalyticsService.
 * It runs that service by hand and waits for its analytics log line.
 */
package com.norletix.go_app.services

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.norletix.go_app.features.comments.CommentsFragment
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** A push message received by NotificationService is tracked by the NotificationsAnalyticsService it starts and shown; tapping it opens its record in TabActivity. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class PushNotificationJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Walks the fragment tree depth-first, each fragment followed by its children, so nested
     * fragments count too.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    /**
     * Only a resumed fragment counts, so a fragment that was added but is not on screen does not
     * pass.
     */
    private fun shows(c: Class<*>) = all((host.activity as FragmentActivity).supportFragmentManager.fragments).any { c.isInstance(it) && it.isResumed }

    @Test fun vehicleMessageIsShownAndOpensTheVehicle() {
        // Seeds the server before sign-in; item_id "1" in the message is meant to name this
        // vehicle.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 4"}}""")
        StartScreens.startSignedIn(host, server.url)
        // Without this permission the notification could not be posted, and single() below would
        // fail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("item_id" to "1"), RemoteMessage.Notification("Truck 4", "Status changed", "vehicle_status_changed")))
        // Robolectric records a started service but does not run it, so its intent is taken and
        // started below.
        val started = shadowOf(app).nextStartedService // the system runs the manifest's service for it
        assertTrue(app.packageManager.resolveService(started, 0)?.serviceInfo?.name == NotificationsAnalyticsService::class.java.name)
        // The service is created with the recorded intent so it reads the message's data.
        Robolectric.buildService(NotificationsAnalyticsService::class.java, started).create().startCommand(0, 1)
        // The analytics event is detected through the log lines written under the
        // FirebaseAnalytics tag.
        assertTrue(host.waitUntil { ShadowLog.getLogsForTag("FirebaseAnalytics").any { "event NotificationReceiveAndroid" in it.msg } })
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // Launches the activity intent saved in the notification's pending intent, as a tap would.
        host.start(shadowOf(shown.contentIntent).savedIntent)
        assertTrue(host.describe() + host.texts(), host.waitUntil { shows(VehicleOverviewFragment::class.java) && host.texts().any { "Truck 4" in it } })
    }
    @Test fun issueCommentMessageOpensTheIssueComments() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 4"}}""")
        // The issue belongs to vehicle 1, and the comment message names the issue with item_id
        // "1".
        server.post("api/v2/issues", """{"issue":{"name":"Cracked mirror","summary":"Cracked mirror","number":"#1","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(NotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("item_id" to "1"), RemoteMessage.Notification("Cracked mirror", "New comment", "issue_commented")))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        host.start(shadowOf(shown.contentIntent).savedIntent)
        // Only the fragment is checked here, not the issue text.
        assertTrue(host.describe() + host.texts(), host.waitUntil { shows(CommentsFragment::class.java) })
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
