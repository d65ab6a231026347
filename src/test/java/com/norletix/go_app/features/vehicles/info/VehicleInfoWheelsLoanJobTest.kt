package com.norletix.go_app.features.vehicles.info

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Second Fleet (no tire management, so the info pages keep their Wheels tab): a vehicle's info, its wheels and its loan pages show what the server holds. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class VehicleInfoWheelsLoanJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun tap(text: String) { assertTrue(text + host.describe() + host.texts(), host.waitUntil { text in host.texts() }); host.click(text) }
    /** Posts [vehicle] to Second Fleet (which keeps the Wheels tab), signs in there and opens the vehicle's Wheels tab. */
    private fun openWheelsTab(vehicle: String, name: String, vin: String) {
        server.post("api/v1/vehicles", vehicle, "morgan", accountToken = "second-account-token")
        AppHost.pointAppAt(app, server.url); host.start()
        StartScreens.signIn(host, "morgan", "morgan-password")
        tap("Second Fleet Owner")
        assertTrue(host.describe(), host.waitUntil(60_000) { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY })
        host.start(VehiclesActivity.newIntent(app))
        tap(name); tap(vin)
        tap(app.getString(R.string.fragment_vehicle_info_wheels_and_tires))
    }
    @Test
    fun wheelsAndLoanPagesShowTheVehiclesFields() {
        openWheelsTab("""{"vehicle":{"name":"Hauler 5","vin":"VIN-5","specs":{"drive_type":"AWD"},"loan_vendor_name":"First Bank","loan_account_number":"LN-77"}}""", "Hauler 5", "VIN-5")
        assertTrue(host.describe() + host.texts(), host.waitUntil { "VehicleInfoWheelsFragment" in host.describe() && "AWD" in host.texts() })
        tap(app.getString(R.string.fragment_vehicle_info_loan_lease))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "VehicleInfoLoanDetailFragment" in host.describe() && "First Bank" in host.texts() && "LN-77" in host.texts() })
    }
    /** Its Wheels tab's edit form: the rear tire pressure row has the rear title, not the front row's title again. */
    @Test
    fun theWheelsFormTitlesTheRearTirePressureRow() {
        openWheelsTab("""{"vehicle":{"name":"Hauler 6","vin":"VIN-6","manage_vehicle":true}}""", "Hauler 6", "VIN-6")
        val edit = { host.frontWindows().flatMap(host::descendants).firstOrNull { it.id == R.id.menu_item_edit_vehicle_info && it.isShown } }
        assertTrue(host.describe() + host.texts(), host.waitUntil { "VehicleInfoWheelsFragment" in host.describe() && edit() != null })
        edit()!!.performClick(); host.pump()
        // The form's last row, below the fold: scrolled to as a user does, found by the title beside its field.
        val rear = app.getString(R.string.fragment_vehicle_info_wheels_rear_tire_psi)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "VehicleInfoWheelsFormFragment" in host.describe() && (runCatching { host.field(rear) }.isSuccess ||
            false.also { host.frontWindows().flatMap(host::descendants).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 400) } }) })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
