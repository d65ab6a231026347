package com.norletix.go_app.features.inspections
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An issue of the form's item resolved since the vehicle's last inspection comes first in the next one: the driver reviews it, confirms the fix, and the submission carries the confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class InspectionIssueReviewJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun press(id: Int) { host.see { host.frontWindows().any { it.findViewById<View>(id)?.isShown == true } }; host.frontWindows().firstNotNullOf { it.findViewById<View>(id) }.performClick(); host.pump() }
    private fun stored() = server.get("api/v1/submitted_inspection_forms")
    private fun tap(label: String) { host.see { label in host.texts() }; host.click(label) }
    private fun okDialog() { host.see { ShadowDialog.getLatestDialog()?.isShowing == true }; (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
    /** A new vehicle [name] with issues on the seed form's Brakes item (each given as its summary and state fields); the form is picked, then the vehicle, and started. */
    private fun startInspection(name: String, fromHome: Boolean, vararg issues: String) {
        val vehicle = Regex("\"id\"\\s*:\\s*(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"$name"}}"""))!!.groupValues[1]
        for (issue in issues) server.post("api/v2/issues", """{"issue":{$issue,"vehicle_id":$vehicle,"asset_id":$vehicle,"asset_type":"Vehicle","inspection_form_id":1,"inspection_item":{"id":1,"label":"Brakes"}}}""")
        StartScreens.startSignedIn(host, server.url)
        if (fromHome) tap(app.getString(R.string.start_inspection)) else host.start(InspectionsActivity.newIntentSelect(app))
        tap("Daily Pre-Trip"); tap(name); tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
    }
    /** The resolved issue, the form's first page: Review opens it with its activity from the server; Confirm, and the page shows it confirmed. */
    private fun confirmResolved(summary: String) {
        press(R.id.fragment_issue_inspection_item_btn_review)
        host.see { "issues_old.review.IssueReviewFragment" in host.describe() && summary in host.texts() && "created" in host.texts() }
        press(R.id.item_issue_detail_header_btn_right); okDialog()
        host.see { "IssueReviewFragment" !in host.describe() && app.getString(R.string.fragment_issue_inspection_item_confirmed) in host.texts() }
        press(R.id.fragment_inspection_form_btn_next)
    }
    private val resolved = """"summary":"Brake light out","state":"resolved","resolved_at":"2026-12-10T10:00:00Z""""

    @Test
    fun resolvedIssueIsConfirmedWithTheInspection() {
        startInspection("Truck 21", false, resolved)
        confirmResolved("Brake light out")
        press(R.id.inspection_item_pass_fail_na_btn_pass) // Brakes
        press(R.id.fragment_inspection_form_btn_next); host.see { host.activity.findViewById<View>(R.id.inspection_item_meter_entry_et_primary)?.isShown == true }
        host.activity.findViewById<EditText>(R.id.inspection_item_meter_entry_et_primary)!!.apply { requestFocus(); setText("34567"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        host.settle(1000)
        tap("Menu item submit"); okDialog()
        assertTrue(stored(), host.waitUntilPolling(60_000) { stored().let { "\"vehicle_name\":\"Truck 21\"" in it && "\"confirmed_at\":\"2" in it } })
    }

    /** The same review from the home's Start inspection (the tab screen's graph); an open issue on the item is offered on its page and shown. */
    @Test
    fun issuesAreReviewedFromTheHome() {
        startInspection("Van 22", true, resolved, """"summary":"Mirror cracked","state":"open"""")
        confirmResolved("Brake light out")
        press(R.id.fragment_inspection_item_btn_view_open_issue)
        host.see { "IssueReviewFragment" in host.describe() && "Mirror cracked" in host.texts() && "created" in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
