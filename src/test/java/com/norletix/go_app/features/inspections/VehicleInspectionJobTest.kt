/*
 * Starts an inspection from a vehicle rather than from a form. The test goes to VehiclesActivity,
 * opens the vehicle's Inspections row, picks the form, starts it, answers Brakes and the meter,
 * and submits. Each step is checked by the current destination id of the activity's navigation
 * controller, not by fragment type. The test ends by polling the class's server until the
 * submission names the vehicle and carries the meter value.
 */
package com.norletix.go_app.features.inspections
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A vehicle's overview lists the inspection forms for it (Inspections row); one is started for that vehicle, answered and submitted. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class VehicleInspectionJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The assertion runs first, with the screen description and texts as its message, and the
     * click happens only once the label is visible.
     */
    private fun tap(label: String) = assertTrue(host.describe() + host.texts(), host.waitUntil { label in host.texts() }).also { host.click(label) }
    /**
     * singleOrNull gives null when there is no NavHostFragment or more than one, so the id
     * comparisons fail and the waits keep trying.
     */
    private fun destination() = (host.activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().singleOrNull()?.navController?.currentDestination?.id
    private fun stored() = server.get("api/v1/submitted_inspection_forms")
    @Test
    fun inspectionIsStartedFromTheVehicle() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        tap("Truck 5")
        // The vehicle overview's Inspections row lists only the forms for this vehicle.
        tap(app.getString(R.string.fragment_vehicle_overview_inspections))
        tap("Daily Pre-Trip") // the forms for this vehicle
        assertTrue(host.describe(), host.waitUntil { destination() == R.id.inspectionFormOverviewFragment })
        tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        // Waiting for Brakes as well as the destination means the form's items have loaded, not
        // just the screen.
        assertTrue(host.describe(), host.waitUntil { destination() == R.id.inspectionFormFragment && "Brakes" in host.texts() })
        host.activity.findViewById<View>(R.id.inspection_item_pass_fail_na_btn_pass)!!.performClick()
        // The meter value typed here is the number the final check expects as "value":23456.
        host.activity.findViewById<EditText>(R.id.inspection_item_meter_entry_et_primary)!!.apply { requestFocus(); setText("23456"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // This is the same one-second settle used before submitting in the other inspection tests.
        host.settle(1000)
        tap("Menu item submit")
        // After submitting, the overview destination must be current and the confirmation dialog
        // showing.
        assertTrue(host.describe(), host.waitUntil { destination() == R.id.inspectionFormOverviewFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls for up to 60 s, matching the vehicle name and the unquoted meter value in the
        // server's raw stored forms.
        assertTrue(stored(), host.waitUntilPolling(60_000) { stored().let { "\"vehicle_name\":\"Truck 5\"" in it && "\"value\":23456" in it } })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
