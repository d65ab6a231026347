/*
 * Drives the side menu's issue detail end to end against an API server process. The test edits the
 * summary through the options menu, closes the issue with a note, and then watches it from the
 * watchers screen. After each step it checks both the screen and the JSON the server stores for
 * issue 1. Small helpers poll for a condition and assert on it, tap a label once it is shown, read
 * issue 1 from the server, find an input by its current text and test whether a fragment is
 * resumed. Each step waits on the screen the previous step produced.
 */
package com.norletix.go_app.features.issues.detail

import android.app.Application
import android.widget.EditText
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.issues.detail.contact.watchers.IssueWatchersFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The side menu's issue detail: edit the summary, close the issue with a note, then watch it from its watchers screen; the server keeps each change. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class IssueEditCloseWatchTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Polls the condition and fails with the host's description and visible texts when it never
     * holds.
     */
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Clicks only after the label is shown, so a missing label fails the test instead of clicking
     * nothing.
     */
    private fun tap(label: String) { expect { label in host.texts() }; host.click(label) }
    /**
     * Stored issue 1 as raw JSON; the checks match exact substrings such as "state":"closed", so
     * they depend on the server writing keys and values without spaces.
     */
    private fun stored() = server.get("api/v2/issues/1")
    /**
     * Searches the last front window, so an input in a dialog is found before one in the activity
     * behind it. It returns null when no field holds that text; for example, field("") finds the
     * close dialog's still-empty note.
     */
    private fun field(now: String) = host.frontWindows().last().allViews.filterIsInstance<EditText>().firstOrNull { it.text.toString() == now }
    /**
     * Counts a fragment only while it is resumed, so one left on the back stack does not match.
     */
    private fun shows(c: Class<*>) = (host.activity as FragmentActivity).supportFragmentManager.fragments.any { c.isInstance(it) && it.isResumed }
    @Test fun issueIsEditedClosedAndWatched() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        server.post("api/v2/issues", """{"issue":{"name":"Flat tire","summary":"Flat tire","number":"#1","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(IssuesActivity.newIntentList(app))
        tap("Flat tire")
        expect { shows(IssueDetailFragment::class.java) && "Flat tire" in host.texts() }
        // The edit action is clicked through the activity's options menu, and pump lets the form
        // appear.
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump()
        // The field is focused before its text is set; it is looked up again because the first
        // lookup only tested for its presence.
        expect { field("Flat tire") != null }; field("Flat tire")!!.apply { requestFocus(); setText("Flat rear tire") }; host.pump()
        tap(app.getString(R.string.save_plain_text))
        // The form fragment must be gone and the new summary shown before the server copy is
        // checked.
        expect { "IssueFormFragment" !in host.describe() && "Flat rear tire" in host.texts() }
        assertTrue(stored(), "\"summary\":\"Flat rear tire\"" in stored())
        tap(app.getString(R.string.resolve_plain_text)); tap(app.getString(R.string.issue_resolve_close_issue))
        expect { "CloseIssueDialogFormFragment" in host.describe() }
        // The note goes into the dialog's only empty field, and the confirm item is found by the
        // label "Menu item confirm".
        field("")!!.apply { requestFocus(); setText("Tire replaced") }; host.pump(); tap("Menu item confirm")
        expect { "Reopen" in host.texts() && "\"state\":\"closed\"" in stored() && "\"closed_note\":\"Tire replaced\"" in stored() }
        val watchers = app.getString(R.string.watchers_plain_text)
        // The list is scrolled to its end on every poll until the watchers row appears.
        expect { host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; watchers in host.texts() }
        host.click(watchers); expect { shows(IssueWatchersFragment::class.java) }
        shadowOf(host.activity).clickMenuItem(R.id.menu_item_watch)
        // Watching shows the signed-in contact among the watchers, swaps the action to Unwatch and
        // stores is_watched true.
        expect { "Dana Driver" in host.texts() && app.getString(R.string.unwatch_plain_text) in host.texts() && "\"is_watched\":true" in stored() }
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
