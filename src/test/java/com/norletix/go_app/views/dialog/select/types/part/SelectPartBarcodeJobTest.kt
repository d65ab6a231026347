/*
 * Drives the part picker of a new work order end to end against a local API server seeded with
 * vehicle Truck 6 and part PN-600, which carries a UPC. scanInThePartPicker signs in, opens the
 * work order list, taps Add, picks the vehicle, opens the Parts tab and the part picker, and taps
 * the barcode button. It then ends the scanner with a result holding the given UPC. One test
 * expects the picked part's line item form and no ProgressDialog. The other expects the error
 * title, the picker still open, no save button and no ProgressDialog.
 */
package com.norletix.go_app.views.dialog.select.types.part

import android.content.Intent
import android.view.*
import androidx.compose.ui.semantics.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.barcode.common.Barcode
import com.norletix.go_app.R
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new work order's Add Part: the part picker's barcode button, a scanned UPC looked up (behind the progress dialog) picks that part; one of no part is told, the picker stays. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class SelectPartBarcodeJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Each time the text is not yet shown, every shown RecyclerView in the front windows scrolls
     * 400 pixels down and host.see checks again; false.also returns false so that the wait goes
     * on.
     */
    private fun scrollTo(text: String) = host.see { text in host.texts() || false.also { host.frontWindows().flatMap { host.descendants(it) }.filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 400) } } }
    /** Opens the part picker of a new work order for Truck 6 and scans [upc] with its barcode button. */
    private fun scanInThePartPicker(upc: String) {
        StartScreens.startSignedIn(host, server.url); host.start(WorkOrdersActivity.newIntentList(app, null, true))
        val add = app.getString(R.string.menu_add)
        host.see { host.nodes(merged = true).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true } }
        // Several merged nodes can carry the Add description. last picks the final one that also
        // has an OnClick action, and that action is invoked directly instead of a tap.
        host.nodes(merged = true).last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        host.see { "Truck 6" in host.texts() }; host.click("Truck 6"); host.click("Menu item selectable done")
        // Scrolling until the Add service task text shows brings the line items into view before
        // the Parts tab is clicked.
        scrollTo(app.getString(R.string.fragment_work_order_form_add_service_task)); host.click(app.getString(R.string.fragment_work_order_form_parts)) // the line items' Parts tab
        host.see { app.getString(R.string.fragment_work_order_form_add_part) in host.texts() }; host.click(app.getString(R.string.fragment_work_order_form_add_part))
        host.see { "Menu item selectable barcode" in host.texts() }; host.click("Menu item selectable barcode")
        host.see { host.activity is BarcodeScannerActivity } // the camera is the device's: a decoded frame ends the scanner as its analyzer does
        // The result carries a ScannedBarcode of format UPC_A with the given code under the
        // com.norletix.go_app.barcode extra; finish then hands it back to the picker that started
        // the scanner.
        host.activity.setResult(8, Intent().putExtra("com.norletix.go_app.barcode", BarcodeScannerActivity.ScannedBarcode(Barcode.FORMAT_UPC_A, upc)))
        host.activity.finish()
    }
    @Test
    fun aScannedUpcPicksItsPart() {
        scanInThePartPicker("012345678905")
        host.see { host.nodeWithTag("save_button") != null && host.texts().any { "PN-600" in it } } // the picked part's line item form
        assertTrue(host.describe(), (host.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ProgressDialog") == null)
    }
    @Test
    fun aUpcOfNoPartIsToldAndThePickerStays() {
        // This code differs from the UPC given to PN-600 in startServer.
        scanInThePartPicker("036000291452")
        host.see { app.getString(R.string.fragment_dialog_select_part_error_title) in host.texts() }
        assertTrue(host.describe() + host.texts(), app.getString(R.string.fragment_work_order_form_select_service_part) in host.texts() && host.nodeWithTag("save_button") == null &&
            (host.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ProgressDialog") == null)
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start()
            // Posted once before any test, so both tests find Truck 6 and PN-600 on the server.
            server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 6"}}""")
            server.post("api/v1/parts", """{"part":{"number":"PN-600","description":"Air filter","upc":"012345678905"}}""") }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
