/*
 * Drives the inspection flow through AppHost against one server process shared by the class. The
 * first test starts from InspectionsActivity's select intent, picks the form and then the vehicle,
 * answers the items, submits, and polls the server until the answers are stored. The second test
 * starts from the tab screen's home Start inspection and stops once the form's items are shown.
 * All taps go through tap, which waits for the label to be visible first. The server's stored
 * forms are read as raw text and checked by substring.
 */
package com.norletix.go_app.features.inspections
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.form.InspectionFormFragment
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The side menu's Start Inspection: pick the form, then the vehicle, start, answer the items, submit to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class InspectionsActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The last fragment in the activity's fragment manager, or null if there is none; it tells the
     * overview and the form apart.
     */
    private fun top() = (host.activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull()
    /**
     * The assertion runs first, with the visible texts as its message, and .also clicks only after
     * the label has appeared.
     */
    private fun tap(label: String) = assertTrue(host.texts().toString(), host.waitUntil { label in host.texts() }).also { host.click(label) }
    private fun stored() = server.get("api/v1/submitted_inspection_forms") // the submitted inspection forms the server keeps, as the seed user reads them
    @Test
    fun inspectionIsSubmitted() {
        // This vehicle name is tapped in the picker and must also appear as vehicle_name in the
        // stored submission.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(InspectionsActivity.newIntentSelect(app))
        // The form is picked before the vehicle; the overview for that pair follows.
        tap("Daily Pre-Trip"); tap("Truck 9")
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment })
        tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormFragment && "Brakes" in host.texts() })
        // Passes Brakes; the stored result must then carry the label Pass.
        host.activity.findViewById<View>(R.id.inspection_item_pass_fail_na_btn_pass)!!.performClick()
        // Pressing IME_ACTION_DONE commits the meter value 12345 the same way the keyboard's done
        // key would.
        host.activity.findViewById<EditText>(R.id.inspection_item_meter_entry_et_primary)!!.apply { requestFocus(); setText("12345"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        host.settle(1000) // the value is stored once the location lookup answers
        tap("Menu item submit")
        // Submitting goes back to the overview with a confirmation dialog, and its positive button
        // confirms the submission.
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the server for up to 60 s until all three substrings are present. "value":12345 is
        // unquoted, so the meter must be stored as a number; a string "12345" would not match.
        assertTrue(stored(), host.waitUntilPolling(60_000) { stored().let { "\"vehicle_name\":\"Truck 9\"" in it && "\"label\":\"Pass\"" in it && "\"value\":12345" in it } })
    }
    /** The tab screen's home: Start inspection -> the form -> the vehicle -> the graph's inspection overview -> the form's items. */
    @Test
    fun inspectionIsStartedFromTheHome() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 6"}}""")
        StartScreens.startSignedIn(host, server.url)
        // The same flow, entered from the home screen's Start inspection instead of the select
        // intent.
        tap(app.getString(R.string.start_inspection))
        tap("Daily Pre-Trip"); tap("Van 6")
        // Here the check matches the fragment's name in host.describe() rather than top()'s type.
        assertTrue(host.describe(), host.waitUntil { "InspectionFormOverviewFragment" in host.describe() })
        tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        // The visible texts are added to the failure message, so a missing Brakes item shows what
        // was listed instead.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "InspectionFormFragment" in host.describe() && "Brakes" in host.texts() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
