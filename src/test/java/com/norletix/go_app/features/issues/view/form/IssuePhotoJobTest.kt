/*
 * Runs the whole app in Robolectric against a local API server process to show that a gallery
 * photo reaches a newly created issue. The server is shared by the class: the device key store is
 * installed and the server started once before all tests, and the server is closed after them.
 * Each test ends the app process. The helpers find views across all front windows, find Compose
 * nodes by test tag, and press a node by climbing to the nearest clickable ancestor. The test
 * seeds a vehicle, walks to the new issue form's photos, picks from DeviceGallery, goes back,
 * fills the summary and saves, then reads the stored issue from the server.
 */
package com.norletix.go_app.features.issues.view.form

import android.app.Application
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's issues list -> new issue -> Photos -> add -> Choose from the gallery: the photo is uploaded, sent with the issue and stored on it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class IssuePhotoJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * The failure message holds the host's screen description and all visible texts, so a wait
     * that never succeeds shows where the app stopped.
     */
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Every view of every front window is searched, not only the activity's, and only a shown view
     * is returned, so a view in a window above the activity is found as well.
     */
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    private fun tagged(tag: String): SemanticsNode? = host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    /**
     * A text node often carries no click action itself, so parent links are followed to the first
     * node that does; first throws if none exists. The action's result is ignored, and host.pump
     * then lets the resulting work run.
     */
    private fun press(node: SemanticsNode) = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke().also { host.pump() }

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun aGalleryPhotoIsSentWithANewIssue() {
        // Seeds the vehicle the walk starts from; the issue saved at the end is read back from the
        // server as id 1.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 31"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        check { "Truck 31" in host.texts() }; host.click("Truck 31")
        val issues = app.getString(R.string.issues_title)
        check { issues in host.texts() }; host.click(issues)
        // The tag lookup stays null until the list is composed, so the add button is waited for
        // before it is pressed.
        check { tagged("issue_list_view.fab") != null }; press(tagged("issue_list_view.fab")!!)
        val photos = app.getString(R.string.photos_plain_text)
        check { host.texts().any { photos in it } }
        // The wait above accepts any text containing the Photos label, but the press needs a node
        // whose text equals it exactly.
        press(host.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == photos } == true })
        check { view(R.id.fab) != null }; view(R.id.fab)!!.performClick(); host.pump()

        // The gallery is installed before the choose button is tapped, ahead of the pick that
        // follows the tap.
        DeviceGallery.install(host)
        check { view(R.id.dialog_bottom_sheet_add_photo_btn_choose) != null }
        view(R.id.dialog_bottom_sheet_add_photo_btn_choose)!!.performClick(); DeviceGallery.pick(host)
        check { host.texts().any { "$photos 1" in it } } // uploaded, and handed back to the form

        // Takes the first shown toolbar that has a navigation icon; its ImageButton child is the
        // view that draws the icon.
        val toolbar = host.frontWindows().flatMap { it.allViews.toList() }.filterIsInstance<Toolbar>().first { it.isShown && it.navigationIcon != null }
        toolbar.allViews.first { it is ImageButton }.performClick(); host.pump() // the photo list's back
        host.setText("TextFormInput_value", "Cracked windshield") // the summary, the form's first text field
        host.click("MENU SAVE")
        // The save counts as done only when all of these hold at once: the photo list dialog is
        // gone, a text shows one photo, a text shows the summary, and no text contains "form
        // create".
        check { "LocalPhotoListDialogFragment" !in host.describe() && host.texts().any { "$photos 1" in it } && host.texts().any { "Cracked windshield" in it } && "form create" !in host.texts().toString() }
        val stored = server.get("api/v2/issues/1")
        // The regex needs an images array whose first object contains an /uploads/ path before any
        // closing bracket, so an empty images array fails the check.
        assertTrue(stored, Regex("\"images\":\\[\\{[^]]*/uploads/").containsMatchIn(stored))
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
