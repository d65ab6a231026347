/*
 * Seeds equipment on the shared API server before sign-in, so the Equipment list already holds it
 * on its first load. The first test opens the tagged search icon and sets the search field's text
 * through its SetText semantics action. It fires the IME action, expects only "Saw 42" to remain,
 * and opens it. The second test taps the Group filter chip and measures the selector sheet's
 * bounds. Every wait goes through waitFor, which puts a step label in front of the host's
 * description and texts.
 */
package com.norletix.go_app.features.equipment.list

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse -> Equipment -> search: the list narrows to the item whose name holds the query, and that row opens it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class EquipmentSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The label, such as "list ", leads the failure message, so a timeout names the step it
     * stopped at.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Returns null until the search bar shows, which is why it is looked up again at each use
     * rather than kept.
     */
    private fun field() = host.nodeWithTag("FLSearchBarInputTextFieldTestTag")
    @Test
    fun aSearchFindsOneOfTwoItemsByName() {
        // Posted before startSignedIn, so the list fetched after sign-in includes both items.
        server.post("api/v1/equipments", """{"equipment":{"name":"Drill 41","equipment_status_id":1,"serial_number":"SN-41"}}""")
        server.post("api/v1/equipments", """{"equipment":{"name":"Saw 42","equipment_status_id":1,"serial_number":"SN-42"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val equipment = app.getString(R.string.fragment_browse_equipment)
        waitFor("browse ") { equipment in host.texts() }; host.click(equipment)
        waitFor("list ") { host.texts().containsAll(listOf("Drill 41", "Saw 42")) }
        host.nodeWithTag("equipment_list_search_icon")!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        waitFor("search field ") { field() != null }
        // The lowercase query "saw" is expected to find "Saw 42", so the list's match must ignore
        // case.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("saw")); host.pump()
        field()!!.config[SemanticsActions.OnImeAction].action!!.invoke(); host.pump() // the keyboard's search key
        waitFor("found ") { "Saw 42" in host.texts() && "Drill 41" !in host.texts() }; host.click("Saw 42")
        // SN-42 is Saw 42's serial, so seeing it proves the opened detail belongs to the tapped
        // row.
        waitFor("opened ") { "EquipmentDetailFragment" in host.describe() && "SN-42" in host.texts() }
    }
    /** The list's Group filter chip opens the selector sheet on screen. */
    @Test
    fun theGroupFilterChipOpensItsSheet() {
        server.post("api/v1/equipments", """{"equipment":{"name":"Drill 43","equipment_status_id":1,"serial_number":"SN-43"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val equipment = app.getString(R.string.fragment_browse_equipment)
        waitFor("browse ") { equipment in host.texts() }; host.click(equipment)
        // Waits for the EQUIPMENT_GROUP chip too, since the next steps need its node.
        waitFor("list ") { "Drill 43" in host.texts() && host.nodeWithTag("EQUIPMENT_GROUP") != null }
        fun sheetOnScreen() = host.nodeWithTag("selector_sheet_content")?.boundsInRoot // clipped to nothing while the sheet is hidden
        // The click handler may sit on the chip node itself or on one of its children. The first
        // node in that order that has OnClick is the one invoked.
        val chip = host.nodeWithTag("EQUIPMENT_GROUP")!!
        (listOf(chip) + chip.children).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        // The message carries the sheet's current bounds. A height above 0 means the sheet is laid
        // out on screen and not clipped to nothing.
        waitFor("sheet ${sheetOnScreen()} ") { sheetOnScreen().let { it != null && it.height > 0 } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
