/*
 * Resolves, closes and reopens an issue through the vehicle's issue list and the Compose details
 * screen, against an API server process. First it edits the summary and checks that the issue
 * keeps its state, number, comment count and reporter. Then it resolves the issue by closing it
 * with a note, and finally reopens it. After each action it polls the server's stored state and
 * waits for the button that state should show. The press helper finds a node by its exact text and
 * triggers the nearest clickable ancestor's OnClick. It then pumps so the next screen composes.
 */
package com.norletix.go_app.features.issues.view.details

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A vehicle's issues list -> an issue's (compose) details -> Resolve -> Close with a note, then Reopen: the server keeps each state. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class IssueCloseReopenJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * First semantics node whose Text equals the label exactly, or null while it is not composed.
     */
    private fun text(label: String): SemanticsNode? = host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
    /**
     * Waits for the label, then climbs to the first ancestor with OnClick, because the text node
     * itself may not be clickable.
     */
    private fun press(label: String) {
        assertTrue(host.describe() + host.texts(), host.waitUntil { text(label) != null })
        generateSequence(text(label)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
    }
    /**
     * Reads the state value from issue 1's stored JSON. For example, {"state":"closed"} gives
     * "closed", and it returns null when no state key is present.
     */
    private fun state(): String? {
        val issue = server.get("api/v2/issues/1")
        return Regex("\"state\":\"(\\w+)\"").find(issue)?.groupValues?.get(1)
    }

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun anIssueIsClosedWithANoteAndReopened() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 41"}}""")
        server.post("api/v2/issues", """{"issue":{"summary":"Leaky hose","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        server.post("api/v2/comments", """{"comment":{"comment":"Clamp is loose","commentable_id":1,"commentable_type":"Issue"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        // Opens the vehicle and then its issues list, waiting for each row's text before clicking
        // it.
        for (row in listOf("Truck 41", app.getString(R.string.issues_title))) { assertTrue(host.describe(), host.waitUntil { row in host.texts() }); host.click(row) }
        press("Leaky hose")
        press(app.getString(R.string.menu_edit).uppercase()) // a new summary: the issue keeps its number, state and reporter, its comment counted
        assertTrue(host.describe(), host.waitUntil { host.nodeWithTag("TextFormInput_value") != null })
        host.setText("TextFormInput_value", "Leaky radiator hose"); host.click("MENU SAVE")
        val comments = app.getString(R.string.comments_plain_text)
        // The edit must keep the state open, the title built from number 1, the comment count 1 at
        // the end of the comments row and a numeric reported_by_id on the server.
        assertTrue(host.describe() + host.texts() + server.get("api/v2/issues/1"), host.waitUntil { text("Leaky radiator hose") != null && state() == "open"
            && text(app.getString(R.string.issue_detail_title, "1")) != null && host.texts().any { comments in it && it.endsWith("1") }
            && Regex("\"reported_by_id\":\\d").containsMatchIn(server.get("api/v2/issues/1")) })
        // Resolve opens the resolve options, and the close option leads to a note form.
        press(app.getString(R.string.issue_details_resolve)); press(app.getString(R.string.issue_resolve_close_issue))
        assertTrue(host.describe(), host.waitUntil { host.nodeWithTag("TextFormInput_value") != null })
        // The note goes into the form's only tagged text input before confirming.
        host.setText("TextFormInput_value", "Hose replaced by the driver"); press(app.getString(R.string.menu_confirm))
        // Closing is confirmed by both the server state and the Reopen button appearing.
        assertTrue(host.describe() + host.texts() + state(), host.waitUntil { state() == "closed" && text(app.getString(R.string.reopen_plain_text)) != null })
        press(app.getString(R.string.reopen_plain_text))
        // Reopening restores open on the server and brings the Resolve button back.
        assertTrue(host.describe() + host.texts(), host.waitUntil { state() == "open" && text(app.getString(R.string.issue_details_resolve)) != null })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
