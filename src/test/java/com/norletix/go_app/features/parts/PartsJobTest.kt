/*
 * Runs parts jobs end to end through AppHost against one API server process per class, plus a
 * second server started from an edited seed for the metric case. Every test signs in and opens
 * Browse then Parts through openParts. Each step advances with waitFor, which polls until a
 * condition holds and fails with the step name, the host's description and the visible texts. The
 * helpers find rows by prefix, retap the location screen while its reload drops taps, scroll lists
 * until fields appear, and tick a location's check box in the part form.
 */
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

/** Browse -> Parts: a part's location takes an inventory adjustment and the part an edit; a part created from the list; a tire part's life expectancy and aspect ratio (picked from the server's tire options). */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class PartsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Returns the first visible text that starts with s, or null. This finds rows whose text runs
     * on past the label, such as a row that also reads the quantity.
     */
    private fun startingWith(s: String) = host.texts().firstOrNull { it.startsWith(s) }
    @Test
    fun aPartsLocationTakesAnInventoryAdjustmentAndThePartAnEdit() {
        // The location tracks inventory with 3 available, which the location screen shows as its
        // current quantity.
        server.post("api/v1/parts", """{"part":{"number":"PN-200","description":"Air filter","total_quantity":3.0,"part_locations":[{"id":51,
            "part_location_id":7,"part_location_name":"Main Shop","name":"Main Shop","active":true,"track_inventory":true,"available_quantity":3.0}]}}""")
        StartScreens.startSignedIn(host, server.url); openParts()
        waitFor("list ") { startingWith("PN-200 Air filter") != null }; host.click(startingWith("PN-200 Air filter")!!) // the row also reads the quantity
        waitFor("details ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }
        host.click("Main Shop")
        // The quantity row reads the label, the number and the adjust label joined by single
        // spaces. The same string with 4 is awaited after saving.
        val qty = app.getString(R.string.part_location_detail_label_current_qty) + " 3 " + app.getString(R.string.part_location_detail_label_currenty_qty_adjust)
        waitFor("location ") { "PartLocationDetailFragment" in host.describe() && startingWith(qty) != null }
        // Save is matched in upper case, the form that is looked up in the adjustment form's
        // texts.
        val save = app.getString(R.string.menu_save).uppercase()
        tapOnLocation("adjustment ", { startingWith(qty)?.let(host::click) }) { "PartInventoryAdjustmentFragment" in host.describe() && save in host.texts() }
        // The form reads the location's total once it has loaded it; the plus makes it 4, and the total shows that before Save.
        val total = app.getString(R.string.part_inventory_adjustment_title_total_stepper)
        // The total's value is the text right after the total label. dropWhile skips up to the
        // label and index 1 is the next text, or null when there is none.
        fun totalReads(n: String) = host.texts().dropWhile { it != total }.getOrNull(1) == n
        waitFor("loaded total ") { totalReads("3") }
        // The plus control is found by content description among the merged nodes, and its click
        // action is invoked directly.
        host.nodes(merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)
            ?.contains("Circled plus sign") == true }.config[SemanticsActions.OnClick].action!!.invoke() // total 3 -> 4
        waitFor("new total ") { totalReads("4") }; host.click(save) // posts the journal entry
        waitFor("saved entry ") { "PartLocationDetailFragment" in host.describe() && app.getString(R.string.part_inventory_adjustment_snackbar_saved) in host.texts() }
        // Replacing " 3 " with " 4 " in the row text checks that the location now reports the
        // adjusted quantity.
        waitFor("new quantity ") { startingWith(qty.replace(" 3 ", " 4 ")) != null }
        (host.activity as androidx.fragment.app.FragmentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor("details again ") { "PartDetailsFragment" in host.describe() && "Main Shop" in host.texts() }
        // The details screen's edit button is a plain view, clicked by id.
        host.activity.requireViewById<View>(R.id.detail_menu_btn_edit).performClick()
        waitFor("form ") { "PartFormFragment" in host.describe() && "PN-200" in host.texts() }
        host.type(app.getString(R.string.fragment_part_form_field_number), "PN-201"); host.click(app.getString(R.string.save_plain_text))
        // Main Shop must still show after the save, so the edit keeps the part's locations.
        waitFor("saved part ") { "PartDetailsFragment" in host.describe() && "PN-201" in host.texts() && "Main Shop" in host.texts() } // reloaded, locations kept
    }
    @Test
    fun aPartCreatedFromTheListIsStoredAtItsCheckedLocation() {
        StartScreens.startSignedIn(host, server.url); openParts()
        val add = app.getString(R.string.menu_add)
        // lastOrNull takes the last match when more than one node carries the add description with
        // a click action.
        fun addButton() = host.nodes(merged = true).lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(add) == true && SemanticsActions.OnClick in it.config }
        waitFor("add ") { addButton() != null }; addButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("new form ") { "PartFormFragment" in host.describe() && "Main Shop" in host.texts() } // the account's locations, to check
        // check ticks the location's box before the number is typed, so the new part is saved with
        // that location.
        check("Main Shop"); host.type(app.getString(R.string.fragment_part_form_field_number), "PN-300"); host.click(app.getString(R.string.save_plain_text))
        waitFor("listed ") { host.describe().let { "PartsFragment" in it && "PartForm" !in it } && startingWith("PN-300") != null }; host.click(startingWith("PN-300")!!)
        waitFor("new part ") { "PartDetailsFragment" in host.describe() && "PN-300" in host.texts() && "Main Shop" in host.texts() }
        host.click("Main Shop"); waitFor("its location ") { "PartLocationDetailFragment" in host.describe() && "Main Shop" in host.texts() } // by the id the stand-in gave it
    }
    @Test
    fun aTirePartTakesALifeExpectancy() { // a part of a tire category: its tire life expectancy and aspect ratio, set in the part form, are kept
        server.post("api/v1/parts", """{"part":{"number":"TR-1","description":"Drive tire","part_category_id":3,"part_category_name":"Tires",
            "part_category":{"id":3,"name":"Tires","tire_category":true},"tire_config":{"id":1}}}""")
        StartScreens.startSignedIn(host, server.url); openParts()
        // The row text begins with the category name, so the whole row is matched exactly.
        val row = "Tires TR-1 Drive tire"; waitFor("list ") { row in host.texts() }; host.click(row) // the row reads the category first
        val label = app.getString(R.string.fragment_part_form_field_tire_life_expectancy)
        // edit waits for the form with both the label and the value visible. While the form lacks
        // them, every shown list scrolls down 300 px per poll. While the details screen is in
        // front, the edit button is clicked, so one call both opens the form and reaches the tire
        // fields.
        fun edit(value: String) = waitFor("form ") { "PartFormFragment" in host.describe() && (label in host.texts() && value in host.texts() || false.also { // scrolled down to the tire fields
                host.frontWindows().flatMap(host::descendants).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 300) } })
            || false.also { if ("PartDetailsFragment" in host.describe()) host.activity.findViewById<View>(R.id.detail_menu_btn_edit)?.performClick() } } // tapped once the details show
        edit(app.getString(R.string.not_set)); host.field(label).performClick(); host.pump()
        waitFor("life expectancy ") { "AddLifeExpectancyFragment" in host.describe() && host.nodes().any { SemanticsActions.SetText in it.config } }
        // The first node with a set-text action receives 60000 as an AnnotatedString.
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("60000"))
        host.pump(); host.click(app.getString(R.string.action_save))
        waitFor("form value ") { "PartFormFragment" in host.describe() && "60000 mi" in host.texts() }
        val ratio = app.getString(R.string.fragment_part_form_field_tire_aspect_ratio)
        // above scrolls every shown list up 300 px per poll until the text appears.
        fun above(text: String) = waitFor("$text ") { text in host.texts() || false.also { // scrolled up to the tire size fields
            host.frontWindows().flatMap(host::descendants).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, -300) } } }
        above(ratio); host.field(ratio).performClick(); host.pump() // the picker lists the server's tire options
        // 70% must be among the picker's options, which come from the server's tire options.
        waitFor("aspect ratios ") { "destination SelectItemFragment" in host.describe() && "70%" in host.texts() }; host.click("70%"); host.click(app.getString(R.string.action_done))
        waitFor("aspect ratio ") { "PartFormFragment" in host.describe() }; above("70%")
        // After the save the form closes. Reopening it through edit and finding 60000 mi and then
        // 70% checks that both values were stored and read back.
        host.click(app.getString(R.string.save_plain_text)); waitFor("saved ") { "PartForm" !in host.describe() }; edit("60000 mi"); above("70%") // read back from the stand-in
    }
    @Test
    fun aMetricAccountsTirePartShowsItsSpeedRatingInKmh() { // the seed's account in metric units, on a server of its own
        // The seed is copied to a temp file. The account's measurement system is switched to
        // metric, and an H speed rating with mph and kmh values is added. replaceFirst changes
        // only the first occurrence.
        val seed = java.io.File.createTempFile("metric-seed", ".json").apply { deleteOnExit(); writeText(java.io.File("stubs/server/seed.json").readText()
            .replaceFirst("\"default_system_of_measurement\": \"imperial\"", "\"default_system_of_measurement\": \"metric\"")
            .replace("\"speed_rating\": {}", "\"speed_rating\": { \"H\": { \"mph\": 130, \"kmh\": 210 } }")) }
        // use closes this second server when the block ends, even if a wait fails. The class's own
        // server is left untouched.
        ApiServerProcess.start(seed = seed).use { metric ->
            metric.post("api/v1/parts", """{"part":{"number":"TR-2","description":"Steer tire","part_category_id":3,"part_category_name":"Tires",
                "part_category":{"id":3,"name":"Tires","tire_category":true},"tire_config":{"id":2,"speed_rating":"H"}}}""")
            StartScreens.startSignedIn(host, metric.url); openParts()
            val row = "Tires TR-2 Steer tire"; waitFor("list ") { row in host.texts() }; host.click(row)
            // The details screen must show the H rating with its kmh value, with the shown lists
            // scrolled down until it appears.
            waitFor("speed rating ") { "PartDetailsFragment" in host.describe() && ("H (210 kmh)" in host.texts() || false.also { // scrolled down to the tire rows
                host.frontWindows().flatMap(host::descendants).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 300) } }) }
        }
    }
    /** A tap on the location lands in vain while the screen's reload (on resume) is out: its result replaces the navigation state. So the user taps again. */
    private fun tapOnLocation(what: String, tap: () -> Unit, opened: () -> Boolean) { var at = 0L
        // Taps only while the location screen is in front and at least two seconds after the last
        // tap, so a tap lost to a reload is repeated without taps piling up.
        waitFor(what) { opened() || false.also { if ("PartLocationDetailFragment" in host.describe() && System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); tap() } } } }
    private fun openParts() {
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        waitFor("browse ") { app.getString(R.string.fragment_browse_parts) in host.texts() }; host.click(app.getString(R.string.fragment_browse_parts))
    }
    /**
     * check finds the TextView whose text is exactly the title and walks up its ancestors. It
     * clicks the first CompoundButton found under the nearest ancestor that holds one, then pumps.
     */
    private fun check(title: String) = host.frontWindows().flatMap(host::descendants).first { it is TextView && it.text.toString() == title }
        .let { generateSequence(it.parent as View) { v -> v.parent as? View }.firstNotNullOf { g -> host.descendants(g).firstOrNull { c -> c is CompoundButton } } }.performClick().also { host.pump() }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
