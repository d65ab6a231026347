/*
 * Drives the app end to end under Robolectric on an API 35 portrait phone configuration. One API
 * server process is started for the whole class. Each test turns the heap flag on, signs in, opens
 * the contacts listing and moves through the side drawer to Settings, then taps a row and checks
 * the recorded session events. Recording and the host process are stopped after every test.
 */
package app.instrumentation

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.*
import io.heap.core.Heap
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Session capture of a tap as the app runs it: with the heap flag on, a Settings row tapped (ListViewHolder -> ViewInstrumentation.onViewClick) is recorded as a touch on that screen. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ViewClickCaptureJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    /**
     * Runs after every test, failed ones included, and stops recording before the host process
     * ends.
     */
    @After fun endProcess() { Heap.stopRecording(); AppHost.endProcess() }
    @Test
    fun aTappedSettingsRowIsRecordedAsATouch() {
        FeatureFlags(FlagProvider.defaultInstance(app, null)).heap.enabled = true // as the mobile feature flags screen sets it
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("go_labs", true).commit() // the Labs row
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val labs = app.getString(R.string.fragment_settings_go_labs)
        // The Labs row exists only because of the go_labs preference set above, so it must be on
        // screen before it can be clicked.
        host.see { labs in host.texts() }
        // Clearing right before the click means the touch matched below can only come from this
        // click, not from events recorded during sign-in or navigation.
        Heap.recorded.clear(); host.click(labs)
        // The message passed to see lists every recorded event, so a failure shows what was
        // captured. A match needs both the name touch and the Settings activity's class name as
        // screen.
        host.see("events " + Heap.recorded) { Heap.recorded.any { it.name == "touch" && it.properties["screen"] == SettingsActivity::class.java.name } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * Runs once for the class and installs the device key store before the server starts;
         * every test reaches this one server through server.url.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
