/*
 * Opens a vehicle's overview from the vehicles list against an API server process the class
 * shares, posting the vehicle and any issue first. destination and shown both read the activity's
 * single NavHostFragment. destination gives the navigation controller's current destination id,
 * and shown gives the child manager's primary fragment. The tests check three things: that
 * overview rows navigate and come back, that an open issue's alert can be deleted in a batch as
 * reported by a toast, and that a pull to refresh ends while the device has no network.
 */
package com.norletix.go_app.features.vehicles.overview

import android.app.Application
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.fuel_entries.list.FuelEntryListFragment
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The side menu's vehicle list opens a vehicle's overview screen, whose rows go on through the app's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class VehicleOverviewActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    /**
     * Null when the activity holds no NavHostFragment or more than one, so a wait on it stays
     * false then.
     */
    private fun destination(): Int? = (host.activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().singleOrNull()?.navController?.currentDestination?.id

    /**
     * Gives the fragment the navigation host treats as primary, which later checks match by type.
     */
    private fun shown() = (host.activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().singleOrNull()?.childFragmentManager?.primaryNavigationFragment

    /** Signed in: Vehicles -> taps the vehicle named [name]. */
    private fun openFromTheVehicleList(name: String) {
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { name in host.texts() })
        // Clicks only after the name is shown, asserting otherwise with the screen's description
        // and texts.
        host.click(name)
    }

    @Test
    fun vehicleListOpensTheOverview() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 7"}}""")
        openFromTheVehicleList("Truck 7")
        assertTrue(host.describe(), host.waitUntil { host.activity is VehicleOverviewActivity && destination() == R.id.vehicleOverview })
        val serviceHistory = app.getString(R.string.fragment_vehicle_overview_service_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { serviceHistory in host.texts() })

        host.click(serviceHistory)
        // The service history row leads to the service entry list destination.
        assertTrue(host.describe(), host.waitUntil { destination() == R.id.serviceEntryListFragment })

        (host.activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Back returns to the overview destination with its rows showing again.
        assertTrue(host.describe(), host.waitUntil { destination() == R.id.vehicleOverview && serviceHistory in host.texts() })
        host.click(app.getString(R.string.fragment_vehicle_overview_fuel_log))
        // The fuel log is checked by the shown fragment's type rather than by a destination id.
        assertTrue(host.describe(), host.waitUntil { shown() is FuelEntryListFragment })
    }

    @Test
    fun openIssueAlertIsBatchDeleted() {
        // The first "id": number in the post's response is taken as the vehicle id, so
        // {"vehicle":{"id":12}} yields 12; the !! fails the test if none is found.
        val vehicleId = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}"""))!!.groupValues[1]
        // The issue points at that vehicle both as vehicle_id and as a Vehicle asset.
        server.post("api/v2/issues", """{"issue":{"name":"Flat tire","summary":"Flat tire","state":"open","vehicle_id":$vehicleId,"asset_id":$vehicleId,"asset_type":"Vehicle"}}""")
        openFromTheVehicleList("Truck 9")
        // The open issue shows among the overview's alerts; its group's options open the issues actions.
        val options = app.getString(R.string.fragment_vehicle_overview_alerts_options)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is VehicleOverviewActivity && "Flat tire" in host.texts() && options in host.texts() })
        host.click(options)
        val delete = app.getString(R.string.delete_plain_text)
        assertTrue(host.describe() + host.texts(), host.waitUntil { delete in host.texts() })
        host.click(delete)
        val succeeded = app.getString(R.string.fragment_vehicle_overview_alerts_batch_delete_issues_succeeded)
        // Success is judged only by the latest toast matching the batch-delete success text.
        assertTrue(host.describe() + " toast: " + ShadowToast.getTextOfLatestToast(), host.waitUntil { ShadowToast.getTextOfLatestToast() == succeeded })
    }

    @Test
    fun aPullToRefreshWhileOfflineStops() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 11"}}""")
        openFromTheVehicleList("Truck 11")
        val serviceHistory = app.getString(R.string.fragment_vehicle_overview_service_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is VehicleOverviewActivity && serviceHistory in host.texts() })
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!! // the device loses its network
        // Replacing the active network's capabilities with an empty set leaves the device with no
        // usable connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The user pulls the overview down from its top, and lets go.
        val refresh = host.frontWindows().flatMap { it.allViews.toList() }.first { it is SwipeRefreshLayout && it.isShown } as SwipeRefreshLayout
        // x is the layout's horizontal centre in window coordinates, and top lies 20 px below its
        // top edge, where the pull starts.
        val at = IntArray(2).also { refresh.getLocationInWindow(it) }; val x = at[0] + refresh.width / 2f; val top = at[1] + 20f
        val start = SystemClock.uptimeMillis()
        // Every event shares the same down time and goes to the root view, so the whole hierarchy
        // handles it as a real touch; pump runs after each one.
        fun touch(action: Int, y: Float) { refresh.rootView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)); host.pump() }
        // Thirty moves of 20 px carry the finger 600 px down, and it lifts at that point.
        touch(MotionEvent.ACTION_DOWN, top); for (i in 1..30) touch(MotionEvent.ACTION_MOVE, top + 20f * i); touch(MotionEvent.ACTION_UP, top + 600f)
        // The release must leave the layout refreshing before the hand-over below.
        assertTrue("not refreshing", refresh.isRefreshing)
        // Robolectric draws no frames, so the spinner's settling animation, whose end hands the pull to the screen, never ends: that hand-over is made here.
        (shown() as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // While offline, the refresh must still end.
        assertTrue("refreshing", host.waitUntil { !refresh.isRefreshing })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        /**
         * Installs the device key store before the server starts, once for the whole class.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
