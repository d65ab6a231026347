/*
 * Runs the app against a local API server process to check the vehicle-scoped compose issues list.
 * Each test seeds vehicles and issues through the server's API, signs in through StartScreens,
 * opens VehiclesActivity, taps a vehicle, then taps its issues row. The first test seeds two
 * vehicles with one issue each and expects only the tapped vehicle's issue. The second deletes an
 * issue through its details and resolve screens and expects exactly one deletion toast while the
 * list stays shown. The server is shared by the class, and each test ends the app process.
 */
package com.norletix.go_app.features.issues.view.list

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A vehicle's overview -> its issues row: the compose issues list (IssuesFragment) shows that vehicle's issues and no other's. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class VehicleIssuesJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun shows(text: String) = host.texts().any { text in it } // a row's texts merge into one

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun theOverviewListsTheVehiclesIssues() {
        // Creates a vehicle and returns the first id number in the server's JSON reply as a
        // string, ready to splice into issue bodies; the !! fails the test if the reply has no id.
        fun vehicle(name: String) = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"$name"}}"""))!!.groupValues[1]
        val other = vehicle("Truck 20"); val id = vehicle("Truck 21")
        server.post("api/v2/issues", """{"issue":{"summary":"Leaking coolant","state":"open","vehicle_id":$id}}""")
        // A second vehicle with its own issue, so a list that ignored the vehicle would show both
        // summaries.
        server.post("api/v2/issues", """{"issue":{"summary":"Broken seat","state":"open","vehicle_id":$other}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe(), host.waitUntil { "Truck 21" in host.texts() }); host.click("Truck 21")
        val issues = app.getString(R.string.issues_title)
        assertTrue(host.describe(), host.waitUntil { issues in host.texts() }); host.click(issues)
        // Both conditions must hold together, so the check below runs only after the list has
        // loaded this vehicle's issue.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "IssuesFragment" in host.describe() && shows("Leaking coolant") })
        // Broken seat belongs to Truck 20, so its absence shows that the list is filtered to Truck
        // 21.
        assertTrue(host.texts().toString(), !shows("Broken seat"))
    }

    @Test
    fun anIssueDeletedFromItsDetailsLeavesTheVehiclesListOnce() { // details -> Resolve -> Delete issue, confirmed: one toast, back on the list
        val id = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 30"}}"""))!!.groupValues[1]
        // The issue is linked to the vehicle twice: through vehicle_id, and as its asset with the
        // same id and the Vehicle asset type.
        server.post("api/v2/issues", """{"issue":{"summary":"Cracked mirror","state":"open","vehicle_id":$id,"asset_id":$id,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe(), host.waitUntil { "Truck 30" in host.texts() }); host.click("Truck 30")
        val issues = app.getString(R.string.issues_title)
        assertTrue(host.describe(), host.waitUntil { issues in host.texts() }); host.click(issues)
        // Waits for a node whose text equals the label exactly, then calls node() again and clicks
        // the nearest ancestor that has a click action, followed by a pump.
        fun press(label: String) {
            fun node() = host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
            assertTrue(host.describe() + host.texts(), host.waitUntil { node() != null })
            generateSequence(node()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        }
        press("Cracked mirror")
        // The order is Resolve on the details, then Delete issue among the resolve options, then
        // Delete in the confirmation.
        press(app.getString(R.string.issue_details_resolve)); press(app.getString(R.string.issue_resolve_delete_issue)); press(app.getString(R.string.delete_plain_text))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "IssuesFragment" in host.describe() && app.getString(R.string.issue_resolve_deleted) == ShadowToast.getTextOfLatestToast() })
        // Gives the app two more seconds after the first toast, so that a repeated toast or an
        // extra navigation away from the list would be caught by the check below.
        host.settle(2_000)
        // Passes only if the app is still on IssuesFragment, the vehicle name is shown, and
        // exactly one toast was shown in total.
        assertTrue(host.describe() + host.texts() + ShadowToast.shownToastCount(), "IssuesFragment" in host.describe() && shows("Truck 30") && ShadowToast.shownToastCount() == 1)
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
