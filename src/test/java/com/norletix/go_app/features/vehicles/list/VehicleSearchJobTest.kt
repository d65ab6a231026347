/*
 * Runs the vehicle list the way a user reaches it, from the bottom navigation's browse tab,
 * against an API server process the class shares. openVehicleList signs in, selects the browse tab
 * and clicks the vehicles entry. Each test then waits on conditions with waitFor, whose label
 * names the step that failed. One test narrows the list through its search view. The other adds a
 * vehicle through the + button and reads the server's list back to confirm it was stored.
 */
package com.norletix.go_app.features.vehicles.list

import android.app.Application
import androidx.appcompat.widget.SearchView
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse -> Vehicles -> search: the list narrows to the vehicle whose name holds the query, and that row opens it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class VehicleSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The label goes in front of the host's description and texts, so a failed wait says which
     * step stopped.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    @Test
    fun aSearchFindsOneOfTwoVehiclesByName() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 31","meter_unit":"mi"}}""")
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 32","meter_unit":"mi"}}""")
        openVehicleList()
        waitFor("list ") { host.texts().containsAll(listOf("Truck 31", "Van 32")) }
        // setQuery with submit false only changes the search text, so the narrowing must come from
        // the text change itself; the lowercase query van must still find Van 32.
        host.frontWindows().flatMap { it.allViews.toList() }.filterIsInstance<SearchView>().first { it.isShown }.setQuery("van", false); host.pump()
        waitFor("found ") { "Van 32" in host.texts() && "Truck 31" !in host.texts() }; host.click("Van 32")
        waitFor("opened ") { "VehicleOverviewFragment" in host.describe() && "Van 32" in host.texts() }
    }
    /** Browse -> Vehicles -> the + button: the new-vehicle form opens, and the vehicle saved there is stored. */
    @Test
    fun thePlusButtonAddsAVehicle() {
        openVehicleList()
        // findViewById may return null before the button is attached; ?.isShown == true keeps the
        // wait false until it exists and shows.
        waitFor("list ") { host.activity.findViewById<android.view.View>(R.id.fab)?.isShown == true }
        host.activity.requireViewById<android.view.View>(R.id.fab).performClick(); host.pump()
        waitFor("form ") { "VehicleInfoDetailsFormFragment" in host.describe() && "Name" in host.texts() }
        host.type("Name", "Van 33"); host.click(app.getString(R.string.save_plain_text))
        waitFor("saved ") { "VehicleInfoDetailsFormFragment" !in host.describe() }
        // Reads the vehicles straight from the server and looks for the name in quotes, so the new
        // vehicle must be stored, not just shown.
        assertTrue(server.get("api/v1/vehicles"), "\"Van 33\"" in server.get("api/v1/vehicles"))
    }
    private fun openVehicleList() {
        StartScreens.startSignedIn(host, server.url)
        // Setting selectedItemId selects the browse tab the way a tap on it would.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val vehicles = app.getString(R.string.fragment_browse_vehicles)
        waitFor("browse ") { vehicles in host.texts() }; host.click(vehicles)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
