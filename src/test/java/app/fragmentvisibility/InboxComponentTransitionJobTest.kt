package app.fragmentvisibility

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go_app.launcher.*
import io.heap.core.Heap
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Session capture as the app runs it: with the heap flag on, the start records through Heap, and the inbox the user opens is recorded as shown and as a screen view. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class InboxComponentTransitionJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() { Heap.stopRecording(); AppHost.endProcess() }
    @Test
    fun theOpenedInboxIsRecordedAsShown() {
        FeatureFlags(FlagProvider.defaultInstance(app, null)).heap.enabled = true // as the mobile feature flags screen sets it
        StartScreens.startSignedIn(host, server.url)
        assertTrue("recording " + Heap.getSessionId(), Heap.getSessionId() != null)
        Heap.recorded.clear()
        host.activity.requireViewById<android.view.View>(com.norletix.go_app.R.id.notificationsInboxFragment).performClick(); host.pump()
        fun shown() = Heap.recorded.filter { it.name == Heap.COMPONENT_TRANSITION_EVENT }.map { it.properties["shown"].toString() }
        assertTrue("events " + Heap.recorded, host.waitUntil { shown().any { "NotificationsInboxFragment" in it } })
        // the navigation listener's screen view, through AnalyticsService.trackNavigation
        assertTrue("events " + Heap.recorded, Heap.recorded.any { it.name == "screen_view" && it.properties["view_screen_path"] == "notificationsInboxFragment" && it.properties["installID"] != null })
    }
    /** A Compose flow's screen (sign-in -> forgot password) is recorded as one screen view, however often the flow redraws. */
    @Test
    fun aComposeScreenIsRecordedAsOneScreenView() {
        FeatureFlags(FlagProvider.defaultInstance(app, null)).heap.enabled = true
        AppHost.pointAppAt(app, server.url); host.start()
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.nodeWithTag(StartScreens.USERNAME_FIELD) != null })
        Heap.recorded.clear()
        host.click(app.getString(com.norletix.go_app.R.string.login_form_forgot_title))
        fun views() = Heap.recorded.count { it.name == "screen_view" && it.properties["compose_screen_path"] == "login/forgot" }
        val send = app.getString(com.norletix.go_app.R.string.login_send_me_instructions)
        assertTrue("events " + Heap.recorded, host.waitUntil { send in host.texts() && views() > 0 })
        host.settle(2_000) // the form redraws as its top bar and field settle
        assertEquals("events " + Heap.recorded, 1, views())
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
