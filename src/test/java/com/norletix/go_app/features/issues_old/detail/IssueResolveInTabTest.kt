/*
 * Seeds a vehicle and an open issue watched by contact 1, signs in, scrolls the home's Compose
 * lists until the issue shows, and opens its old detail screen. The issue is resolved with a note
 * through the resolve menu: the note is typed into the first EditText of the last front window and
 * then confirmed. Success needs both the UI and the server: a Reopen button after the detail list
 * is scrolled to the top, and a stored issue 1 with resolved state and the note.
 */
package com.norletix.go_app.features.issues_old.detail

import android.app.Application
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TabActivity's graph: the home's watched issue opens the old issue detail, resolved there with a note; the server keeps it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class IssueResolveInTabTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    private fun shows(c: Class<*>) = all((host.activity as FragmentActivity).supportFragmentManager.fragments).any { c.isInstance(it) && it.isResumed }
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Waits until the exact label is among the visible texts before clicking, so each tap waits
     * for the screen that brings the label in.
     */
    private fun tap(label: String) { expect { label in host.texts() }; host.click(label) }
    /**
     * Reads issue 1, the only issue this class seeds on its server.
     */
    private fun stored() = server.get("api/v2/issues/1")
    @Test fun watchedIssueIsResolvedWithANote() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        server.post("api/v2/issues", """{"issue":{"name":"Flat tire","summary":"Flat tire","number":"#3","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle","watcher_contact_ids":[1]}}""")
        StartScreens.startSignedIn(host, server.url)
        val scrollHome = { host.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 600f) } }
        expect { scrollHome(); host.texts().any { "Flat tire" in it } }
        host.click(host.texts().first { "Flat tire" in it })
        expect { shows(IssueDetailFragment::class.java) }
        tap(app.getString(R.string.resolve_plain_text))
        tap(app.getString(R.string.issue_resolve_issue_with_note))
        // Only the last of the front windows is searched for the note field.
        expect { host.frontWindows().last().allViews.any { it is EditText } }
        // Focus is requested before the text is set, and the pump lets the typed note be processed
        // before the confirm tap.
        host.frontWindows().last().allViews.filterIsInstance<EditText>().first().apply { requestFocus(); setText("Patched") }; host.pump()
        tap("Menu item confirm")
        // The refreshed list keeps its place: the user scrolls back up to the header and its Reopen button.
        expect { host.activity.requireViewById<RecyclerView>(R.id.fragment_detail_rv).scrollToPosition(0); "Reopen" in host.texts() && "\"state\":\"resolved\"" in stored() && "\"resolved_note\":\"Patched\"" in stored() }
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
