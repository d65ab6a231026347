/*
 * Walks the seed's Weekly Check form through one item of each kind, moving on with Next after
 * each, and then submits. It polls the server for every answer. It then opens the vehicle's
 * inspection history and checks that the signature and photo rows show an image. The signature pad
 * runs as its own activity, and its result is handed back to the form by hand. The ok and next
 * helpers settle after clicking, so each following step sees the updated screen.
 */
package com.norletix.go_app.features.inspections.form
import android.app.Application
import android.content.DialogInterface
import android.view.*
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.features.vehicles.VehiclesActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The side menu's Start Inspection on the seed's "Weekly Check": number, dropdown, date, date-time, signature and photo (from the gallery) items answered, submitted, and the signature and photo shown in the submission's detail. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class InspectionItemKindsTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    /**
     * views() collects the views of every front window, so dialogs and bottom sheets are searched
     * as well as the activity.
     */
    @After fun endProcess() = AppHost.endProcess(); private fun AppHost.views() = frontWindows().flatMap { it.allViews.toList() }; private fun top() = (host.activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull()
    private fun tap(label: String) = assertTrue(host.describe() + host.texts().toString(), host.waitUntil { label in host.texts() }).also { host.click(label) }
    private fun stored() = server.get("api/v1/submitted_inspection_forms")
    /**
     * Uses the framework android.app.AlertDialog, unlike the appcompat one at the submit dialog,
     * and accepts whatever the picker already shows.
     */
    private fun ok() { host.settle(300); (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); host.settle(500) }
    private fun next() { host.activity.findViewById<View>(R.id.fragment_inspection_form_btn_next)!!.performClick(); host.settle(500) }
    @Test fun everyKindIsAnsweredAndSubmitted() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}"""); StartScreens.startSignedIn(host, server.url)
        host.start(InspectionsActivity.newIntentSelect(app)); tap("Weekly Check"); tap("Truck 9")
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment })
        tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormFragment && "Tire pressure" in host.texts() })
        host.activity.findViewById<EditText>(R.id.inspection_item_number_et)!!.apply { requestFocus(); setText("32"); onEditorAction(EditorInfo.IME_ACTION_DONE) }; host.settle(1000); next()
        // Select opens the dropdown's choices, and Full is the label the server check looks for.
        tap(app.getString(R.string.select_plain_text)); tap("Full"); host.settle(1000); next()
        tap(app.getString(R.string.fragment_inspection_item_enter_date)); ok(); next()
        // The date-time item needs two confirmations, first the date dialog and then the time
        // dialog.
        tap(app.getString(R.string.fragment_inspection_item_enter_date_time)); ok(); ok(); next()
        // form is kept before Sign is tapped, and pad is whatever activity is in front after the
        // settle.
        val form = host.activity; tap(app.getString(R.string.fragment_inspection_item_sign)); host.settle(1000); val pad = host.activity
        val view = pad.findViewById<View>(R.id.fragment_signature_pad_signature_pad)!! // one stroke across the pad
        // The stroke has x at 50, 120, 200 and 260, y = x/2+40 (65, 100, 140, 170), and event
        // times 10·x (500 to 2600 ms), all with down time 0.
        listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 260f)
            .forEach { (a, x) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 10L * x.toLong(), a, x, x / 2 + 40f, 0)) }
        tap(app.getString(R.string.save_plain_text))
        // The pad must finish with result code 4, with the form back in front.
        assertTrue(host.describe(), host.waitUntil { shadowOf(pad).resultCode == 4 && host.activity === form })
        // The form's own pending request is reused, so the form receives the pad's code and intent
        // as the reply to its start.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, 4, shadowOf(pad).resultIntent); host.settle(1000) // the host delivers no results
        next(); DeviceGallery.install(host); host.activity.findViewById<View>(R.id.inspection_item_photo_btn_add)!!.performClick(); host.pump() // the photo item, from the gallery
        assertTrue(host.describe(), host.waitUntil { host.frontWindows().any { it.findViewById<View>(R.id.dialog_bottom_sheet_add_photo_btn_choose)?.isShown == true } })
        // The bottom sheet's choose button is reached through the front windows, because the sheet
        // is not inside the activity's view tree.
        host.frontWindows().firstNotNullOf { it.findViewById<View>(R.id.dialog_bottom_sheet_add_photo_btn_choose) }.performClick(); DeviceGallery.pick(host)
        val saved = app.getString(R.string.saving_image_successful) // the form refuses to submit while the upload runs
        // Both the saved toast and the shown thumbnail are awaited before submitting.
        assertTrue(host.describe(), host.waitUntil { ShadowToast.getTextOfLatestToast() == saved && host.activity.findViewById<View>(R.id.inspection_item_photo_iv)?.isShown == true })
        tap("Menu item submit"); assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Checks the number, the dropdown label, the signature URL and the photo URL. The regex
        // must match exactly twice: once each for item ids 6 and 7 with a value beginning 20, two
        // digits and a dash. [^}]* keeps each match inside one item object.
        assertTrue(stored(), host.waitUntilPolling(60_000) { stored().let { s -> listOf("\"value\":\"32\"", "\"label\":\"Full\"", "\"signature_file_url\":\"http", "\"file_url\":\"http").all { it in s }
            && Regex("\"inspection_item_id\":[67],[^}]*\"value\":\"20\\d\\d-").findAll(s).count() == 2 } })
        // the submission's detail (the vehicle's inspection history) shows the signature and the photo
        host.start(VehiclesActivity.newIntent(app)); tap("Truck 9"); tap(app.getString(R.string.fragment_vehicle_overview_inspections))
        // History is opened through the menu item, driven by Robolectric's activity shadow.
        assertTrue(host.describe(), host.waitUntil { "InspectionFormListFragment" in host.describe() }); shadowOf(host.activity).clickMenuItem(R.id.menu_item_history)
        // Waits for a non-empty list; its first row is opened next.
        assertTrue(host.describe(), host.waitUntil { "SubmittedInspectionFormListFragment" in host.describe() && host.views().any { it is RecyclerView && it.childCount > 0 } })
        host.views().filterIsInstance<RecyclerView>().first { it.childCount > 0 }.getChildAt(0).performClick()
        // Finds a shown TextView with exactly this text and climbs its parents to the view whose
        // parent is a RecyclerView, which is its row. Returns null when no such text is shown.
        fun row(label: String) = host.views().firstOrNull { it is TextView && it.text.toString() == label && it.isShown }?.let { tv -> generateSequence(tv) { it.parent as? View }.first { it.parent is RecyclerView } }
        // Each poll scrolls every list to its last item, so rows near the bottom are laid out
        // before they are checked.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.views().filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            listOf("Driver signature", "Dashboard photo").all { row(it)?.findViewById<View>(R.id.item_submitted_inspection_item_img)?.isShown == true } })
    }
    companion object { private lateinit var server: ApiServerProcess
        /**
         * The server starts once for the class, after the device key store is installed, and is
         * closed after all tests.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
