package app.fragmentvisibility

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go_app.launcher.*
import io.heap.core.Heap
import org.junit.*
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
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
