package com.norletix.go_app.features.parts.sets

import android.app.Application
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Second Fleet (FIFO valuation): Browse -> Parts -> a part -> its location -> Sets lists the location's inventory set (the seed's, at detail 61). */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class PartSetsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    // Each turn also sends Compose the state written outside composition (a tap's, a list's answer), as Compose's own
    // snapshot manager does on a device: a JVM's earlier test can leave that manager (a static) stalled.
    private fun waitFor(what: String, done: () -> Boolean) =
        assertTrue(what + host.describe() + host.texts(), host.waitUntil(60_000) { Snapshot.sendApplyNotifications(); done() })
    @Test
    fun aLocationsSetsListItsInventorySet() {
        server.post("api/v1/parts", """{"part":{"number":"PS-1","description":"Brake pad","total_quantity":3.0,"part_locations":[{"id":61,"part_location_id":7,
            "part_location_name":"Main Shop","name":"Main Shop","active":true,"track_inventory":true,"available_quantity":3.0}]}}""", "morgan", accountToken = "second-account-token")
        AppHost.pointAppAt(app, server.url); host.start()
        StartScreens.signIn(host, "morgan", "morgan-password")
        waitFor("accounts ") { "Second Fleet Owner" in host.texts() }; host.click("Second Fleet Owner")
        waitFor("tabs ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        waitFor("browse ") { app.getString(R.string.fragment_browse_parts) in host.texts() }; host.click(app.getString(R.string.fragment_browse_parts))
        waitFor("list ") { host.texts().any { it.startsWith("PS-1 Brake pad") } }; host.click(host.texts().first { it.startsWith("PS-1 Brake pad") })
        waitFor("details ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }; host.click("Main Shop")
        val sets = app.getString(R.string.part_location_detail_label_sets)
        waitFor("location ") { "PartLocationDetailFragment" in host.describe() && "1 $sets" in host.texts() } // the count the stand-in keeps
        host.click("1 $sets")
        waitFor("sets ") { "PartSetsListFragment" in host.describe() && app.getString(R.string.fragment_part_sets_list_po_number, "PO-1001") in host.texts()
            && host.texts().any { "3.0" in it && "$12.50" in it } } // its quantity left and unit cost
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
