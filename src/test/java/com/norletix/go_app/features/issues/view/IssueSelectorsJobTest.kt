/*
 * Creates an issue from the Browse tab through Compose screens under Robolectric. It picks the
 * asset, the priority and a label in their selectors, saves, opens the activity list and checks
 * the JSON stored for issue 1. Most steps run on the semantics tree: a text node is found, and the
 * nearest clickable ancestor's OnClick action is invoked directly. The pump after each press lets
 * the next screen compose. The 2000dp tall qualifier keeps more of each form on screen.
 */
package com.norletix.go_app.features.issues.view

import android.app.Application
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

/** Browse -> Issues -> new issue: the asset, priority and labels picked in their selectors (each listing the server's records) are saved with it; its details' activity lists its creation. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class IssueSelectorsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The label `what` starts the failure message, naming the step that timed out.
     */
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    /**
     * Matches only a node whose Text property equals s exactly, and takes the first such node in
     * tree order.
     */
    private fun text(s: String) = host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == s } == true }
    /**
     * Invokes the OnClick action instead of sending a touch, then pumps so the resulting screen
     * composes.
     */
    private fun press(n: SemanticsNode) = n.config[SemanticsActions.OnClick].action!!.invoke().also { host.pump() }
    /**
     * Text nodes are often not clickable themselves, so the search climbs parents to the first
     * node with OnClick; first() throws when no ancestor has one.
     */
    private fun tap(s: String) { waitFor("'$s' ") { text(s) != null }; press(generateSequence(text(s)) { it.parent }.first { SemanticsActions.OnClick in it.config }) }
    /**
     * The last node with the title text is used as the field's label.
     */
    private fun openField(title: String) { val t = host.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { x -> x.text == title } == true }.boundsInWindow // the field under its title
        // Picks the merged clickable node whose top is nearest at or below the title's bottom; for
        // example, with the title's bottom at 300 and clickables at 320 and 500, it presses the
        // one at 320.
        press(host.nodes(merged = true).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= t.bottom }.minBy { it.boundsInWindow.top }) }
    @Test
    fun aNewIssueTakesTheAssetPriorityAndLabelsPicked() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 12"}}"""); server.post("api/v1/labels", """{"label":{"name":"Brakes"}}""")
        StartScreens.startSignedIn(host, server.url)
        // The Browse tab is selected by setting the selected item id, not by tapping it.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        waitFor("browse ") { app.getString(R.string.fragment_browse_issues) in host.texts() }; host.click(app.getString(R.string.fragment_browse_issues))
        // The FAB's tagged node is not itself clickable in every layout, so the search climbs to
        // its first clickable ancestor.
        waitFor("issues ") { host.nodeWithTag("issue_list_view.fab") != null }; press(generateSequence(host.nodeWithTag("issue_list_view.fab")) { it.parent }.first { SemanticsActions.OnClick in it.config })
        // Picking the seeded vehicle and applying it leads to the issue form for that asset.
        tap("Truck 12"); press(host.nodeWithTag("asset_apply_button")!!)
        val priority = app.getString(R.string.priority_plain_text)
        waitFor("form ") { text(priority) != null && host.nodeWithTag("TextFormInput_value") != null }
        // The summary is typed before the priority selector opens, and each selector is closed
        // with confirm.
        host.setText("TextFormInput_value", "Squealing brakes"); openField(priority); tap("High"); tap(app.getString(R.string.menu_confirm))
        waitFor("priority set ") { host.texts().any { it == "High" } }
        openField(app.getString(R.string.labels_plain_text)); tap("Brakes"); tap(app.getString(R.string.menu_confirm))
        waitFor("labels set ") { host.texts().any { it == "Brakes" } }
        // The save action is found by its visible text "MENU SAVE".
        host.click("MENU SAVE")
        tap(app.getString(R.string.issue_view_all_activity)) // the saved issue's details
        waitFor("activity ") { app.getString(R.string.issue_activities_title) in host.texts() && "created" in host.texts() }
        val stored = server.get("api/v2/issues/1")
        // The assertion expects the priority High stored as id 2, the only label as id 1 and the
        // only vehicle as id 1.
        assertTrue(stored, "Squealing brakes" in stored && "\"issue_priority_id\":2" in stored && "\"label_ids\":[1]" in stored && "\"vehicle_id\":1" in stored)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
