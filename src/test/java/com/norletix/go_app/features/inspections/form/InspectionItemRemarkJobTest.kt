/*
 * Drives the inspections screens end to end through the app host against a local API server, then
 * reads back what the server stored. The first test fails an item, writes the remark the failure
 * asks for, fills the meter, submits, and polls the server until the stored form holds the
 * vehicle, the Fail label and the comment. The second test starts its own server from a changed
 * seed and checks the buttons' tint colours. The small helpers each wait for a condition through
 * `expect` before acting, so every tap or press only happens once its target is on screen.
 */
package com.norletix.go_app.features.inspections.form
import android.app.Application
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.inspections.form.instruction.InstructionsInspectionItemFragment
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Daily Pre-Trip's Brakes item: its instructions viewed, then failed, which asks for a remark: a comment written in the remarks sheet's comment form is submitted with the Fail. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class InspectionItemRemarkJobTest {
    /**
     * One host per test instance; `endProcess` after each test tears the app process down again.
     */
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    /**
     * `top` takes the last fragment in the host activity's fragment manager as the current screen;
     * the cast throws if the activity is not a FragmentActivity.
     */
    @After fun endProcess() = AppHost.endProcess(); private fun top() = (host.activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull()
    /**
     * Fails the test if `waitUntil` returns false, with the host's description and visible texts
     * as the failure message.
     */
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Waits until the label is among the visible texts before clicking it, so a click never lands
     * on a screen still loading.
     */
    private fun tap(label: String) { expect { label in host.texts() }; host.click(label) }
    /**
     * Searches every front window, so views in dialogs and sheets count too; a view counts only
     * while it and its ancestors are shown, and null means none matched.
     */
    private fun shown(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    /**
     * The view is looked up again after the wait, so the click goes to whichever matching view is
     * shown at that moment; `pump` then runs the work the click queued.
     */
    private fun press(id: Int) { expect { shown(id) != null }; shown(id)!!.performClick(); host.pump() }
    /**
     * Reads the submitted forms the shared server holds, as raw JSON text.
     */
    private fun stored() = server.get("api/v1/submitted_inspection_forms")
    @Test fun failedItemIsSubmittedWithItsRemark() {
        // The vehicle is posted before sign-in so that the vehicle picker reached below lists it.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 4"}}"""); StartScreens.startSignedIn(host, server.url)
        host.start(InspectionsActivity.newIntentSelect(app)); tap("Daily Pre-Trip"); tap("Truck 4")
        expect { top() is InspectionFormOverviewFragment }; tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        expect { top() is InspectionFormFragment && "Brakes" in host.texts() }
        press(R.id.fragment_inspection_item_btn_view_instructions)
        expect { top() is InstructionsInspectionItemFragment && "Press the pedal and hold it for five seconds" in host.texts() }
        press(R.id.item_instructions_card_btn); expect { top() is InspectionFormFragment && "Brakes" in host.texts() }
        press(R.id.inspection_item_pass_fail_na_btn_fail) // the remarks sheet asks for a remark on the failure
        // Waiting for the remark prompt shows that Fail opened the remarks sheet; only then is its
        // comment entry tapped.
        expect { app.getString(R.string.fragment_inspection_item_require_remark_fail) in host.texts() }; tap(app.getString(R.string.comment))
        val hint = app.getString(R.string.fragment_inspection_item_comment_form_hint) // the comment form has read the stored comment (none)
        expect { (shown(R.id.edit_text) as? EditText)?.hint == hint }
        (shown(R.id.edit_text) as EditText).apply { requestFocus(); setText("Pedal feels soft") }; tap(app.getString(R.string.save_plain_text))
        // The meter field showing is taken as the sign that the remark was saved and the form
        // moved past the item.
        expect { shown(R.id.inspection_item_meter_entry_et_primary) != null } // the failed item, remarked, moves on
        (shown(R.id.inspection_item_meter_entry_et_primary) as EditText).apply { requestFocus(); setText("34567"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // `settle(1000)` gives the entry time to be handled before the submit menu item is tapped.
        host.settle(1000); tap("Menu item submit")
        expect { top() is InspectionFormOverviewFragment && ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the server until one stored form holds all three fragments; the substrings match
        // only JSON written with no space after each colon, and on failure the message is the
        // stored text.
        assertTrue(stored(), host.waitUntilPolling(60_000) { stored().let { "\"vehicle_name\":\"Truck 4\"" in it && "\"label\":\"Fail\"" in it && "\"comment\":\"Pedal feels soft\"" in it } })
    }
    /** A pass/fail item without custom labels, not yet answered, shows neither Pass nor Fail selected. */
    @Test fun unansweredItemWithoutLabelsShowsNoAnswer() {
        // The temporary seed is removed when the JVM exits.
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() } // the seed plus a form whose pass/fail item keeps the default labels
        // The new form is spliced in just after the opening of the seed's form array; `check`
        // fails at once if the marker text was not found and the replace changed nothing.
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"inspection_forms\": [", """"inspection_forms": [ { "id": 3, "title": "Yard Check",
            "current_form_version_id": 3, "version": "1", "require_live_photo": false, "inspection_items": [
            { "id": 10, "position": 1, "type": "InspectionPassFailItem", "label": "Lights", "required": true } ] },""").also { check("Yard Check" in it) })
        // `use` closes this second server when the block ends, whatever the outcome; the class's
        // shared server is left untouched.
        ApiServerProcess.start(seed = seed).use { yard ->
            yard.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}"""); StartScreens.startSignedIn(host, yard.url)
            host.start(InspectionsActivity.newIntentSelect(app)); tap("Yard Check"); tap("Truck 5")
            expect { top() is InspectionFormOverviewFragment }; tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
            // `settle(500)` lets the buttons take their final tint before the colours are read.
            expect { top() is InspectionFormFragment && "Lights" in host.texts() && shown(R.id.inspection_item_pass_fail_na_btn_fail) != null }; host.settle(500)
            // Reads the default colour of the button's background tint; the cast throws if the
            // view is not a MaterialButton, and the result is null when there is no tint list.
            fun colour(id: Int) = (shown(id) as MaterialButton).backgroundTintList?.defaultColor // a selected answer takes its own colour
            val plain = app.getColor(R.color.secondaryButton)
            // Both buttons must still have the plain secondary colour; if either has a different
            // colour, that answer is being shown as selected.
            assertTrue("an answer shown selected", colour(R.id.inspection_item_pass_fail_na_btn_fail) == plain && colour(R.id.inspection_item_pass_fail_na_btn_pass) == plain)
        }
    }
    /**
     * One server per test class: both tests share it, and the vehicle posted by the first stays
     * there.
     */
    companion object { private lateinit var server: ApiServerProcess
        /**
         * `DeviceKeyStore.install` runs before the server starts, once for the whole class;
         * `stopServer` closes the server after the last test.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
