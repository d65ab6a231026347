package com.norletix.go_app.features.tab

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An alvivio:// link opened with the app signed in: TabActivity routes it (DeepLinkRouter -> NavRoute) to the record's screen. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class DeepLinkJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Flattens fragments depth-first: each fragment is followed by everything under its child
     * fragment manager, recursively.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    /**
     * True only for a resumed fragment of class c, so a fragment that is merely attached, for
     * example in the back stack, does not count.
     */
    private fun shows(c: Class<*>) = all((host.activity as FragmentActivity).supportFragmentManager.fragments).any { c.isInstance(it) && it.isResumed }

    @Test fun vehicleLinkOpensTheVehicleOverview() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""")
        StartScreens.startSignedIn(host, server.url)
        // `setClass` aims the intent at TabActivity directly, so no intent resolution is involved.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("alvivio://vehicles/1")).setClass(app, TabActivity::class.java))
        // The overview fragment must be resumed and some text must contain the vehicle's name; on
        // timeout the message shows the screen.
        assertTrue(host.describe() + host.texts(), host.waitUntil { shows(VehicleOverviewFragment::class.java) && host.texts().any { "Truck 9" in it } })
    }
    @Test fun issueLinkOpensTheIssuesDetails() { // the issues screen's details, whose top bar takes its title, back button and actions
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""") // vehicle 1, whichever test runs first
        server.post("api/v2/issues", """{"issue":{"name":"Cracked mirror","summary":"Cracked mirror","number":"#1","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("alvivio://issues/1")).setClass(app, TabActivity::class.java))
        // Requires the issues screen, the issue's summary and the detail title text for issue 1
        // all at once.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "IssuesFragment" in host.describe() && "Cracked mirror" in host.texts() && "Issue detail title: 1" in host.texts() })
    }
    @Test fun linkToTheRunningAppOpensTheNewRecord() { // TabActivity is singleTask: a second link reaches it through onNewIntent
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""") // as above, so vehicle 1 and issue 1 read the same in any order
        server.post("api/v2/issues", """{"issue":{"name":"Cracked mirror","summary":"Cracked mirror","number":"#1","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("alvivio://vehicles/1")).setClass(app, TabActivity::class.java))
        assertTrue(host.describe() + host.texts(), host.waitUntil { shows(VehicleOverviewFragment::class.java) && host.texts().any { "Truck 9" in it } })
        // Delivers the second link to the live activity instance, as a singleTask activity
        // receives it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host.activity, Intent(Intent.ACTION_VIEW, Uri.parse("alvivio://issues/1")).setClass(app, TabActivity::class.java))
        // The running activity must now show the issue instead of the vehicle.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "IssuesFragment" in host.describe() && "Cracked mirror" in host.texts() })
    }
    companion object { private lateinit var server: ApiServerProcess
        /**
         * The server starts after the keystore is installed, once for all tests in the class, and
         * closes after the last test.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
