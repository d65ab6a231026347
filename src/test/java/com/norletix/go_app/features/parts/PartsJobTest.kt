package com.norletix.go_app.features.parts

import android.app.Application
import android.view.*
import android.widget.*
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse -> Parts -> a part: open its location, adjust the location's inventory, then edit the part; the stand-in takes both. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class PartsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    private fun startingWith(s: String) = host.texts().firstOrNull { it.startsWith(s) }
    @Test
    fun aPartsLocationTakesAnInventoryAdjustmentAndThePartAnEdit() {
        server.post("api/v1/parts", """{"part":{"number":"PN-200","description":"Air filter","total_quantity":3.0,"part_locations":[{"id":51,
            "part_location_id":7,"part_location_name":"Main Shop","name":"Main Shop","active":true,"track_inventory":true,"available_quantity":3.0}]}}""")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        waitFor("browse ") { app.getString(R.string.fragment_browse_parts) in host.texts() }; host.click(app.getString(R.string.fragment_browse_parts))
        waitFor("list ") { startingWith("PN-200 Air filter") != null }; host.click(startingWith("PN-200 Air filter")!!) // the row also reads the quantity
        waitFor("details ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }
        host.click("Main Shop")
        val qty = app.getString(R.string.part_location_detail_label_current_qty) + " 3 " + app.getString(R.string.part_location_detail_label_currenty_qty_adjust)
        waitFor("location ") { "PartLocationDetailFragment" in host.describe() && startingWith(qty) != null }; host.click(startingWith(qty)!!)
        val save = app.getString(R.string.menu_save).uppercase(); waitFor("adjustment ") { "PartInventoryAdjustmentFragment" in host.describe() && save in host.texts() }
        host.nodes(merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)
            ?.contains("Circled plus sign") == true }.config[SemanticsActions.OnClick].action!!.invoke() // total 3 -> 4
        host.pump(); host.click(save) // posts the journal entry
        waitFor("saved entry ") { "PartLocationDetailFragment" in host.describe() && app.getString(R.string.part_inventory_adjustment_snackbar_saved) in host.texts() }
        (host.activity as androidx.fragment.app.FragmentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor("details again ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }
        host.activity.requireViewById<View>(R.id.detail_menu_btn_edit).performClick()
        waitFor("form ") { "PartFormFragment" in host.describe() && "PN-200" in host.texts() }
        type(app.getString(R.string.fragment_part_form_field_number), "PN-201"); host.click(app.getString(R.string.save_plain_text))
        waitFor("saved part ") { "PartDetailsFragment" in host.describe() && "PN-201" in host.texts() } // reloaded from the stand-in
    }
    private fun type(title: String, text: String) { // as FuelEntriesJobTest: focus the titled field, type
        fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        val field = host.frontWindows().flatMap(::all).filterIsInstance<EditText>()
            .first { et -> all(et.parent as View).any { it is TextView && it !is EditText && it.text.toString() == title } }
        field.rootView.parent.let { it.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(it, true) }
        field.requestFocus(); field.setText(text); host.pump() }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
