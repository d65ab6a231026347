/*
 * Drives the tabbed home against a local API server. The test seeds a vehicle, work order 77, and
 * an issue watched by contact 1 that links to that work order. It then scrolls the signed-in home
 * until the issue shows. A screen counts as shown when a fragment of that class, found anywhere in
 * the recursively flattened fragment tree, is resumed. From the issue detail the test follows the
 * work order row, goes back, then opens the comments row.
 */
package com.norletix.go_app.features.issues_old.detail

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.comments.CommentsFragment
import com.norletix.go_app.features.work_orders.detail.WorkOrderDetailFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** TabActivity's graph: the home's watched issue opens the issue detail, whose linked work order and comments rows open those screens. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class IssueDetailInTabTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Depth-first: each fragment is followed by all of its children, so fragments nested at any
     * depth are included.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    /**
     * Requiring isResumed keeps a fragment that is present but not in the resumed state from
     * counting.
     */
    private fun shows(c: Class<*>) = all((host.activity as FragmentActivity).supportFragmentManager.fragments).any { c.isInstance(it) && it.isResumed }
    private fun expect(done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(host.describe() + host.texts(), ok) }
    private fun tapRow(row: String) { // scrolls the detail list down until the row shows, then taps it
        // Each poll scrolls every RecyclerView in the activity to its last item and reads the
        // texts again, so rows bound after an earlier scroll can still be reached.
        expect { host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; row in host.texts() }; host.click(row) }
    @Test fun watchedIssueOpensItsLinkedWorkOrderAndComments() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        server.post("api/v2/work_orders", """{"work_order":{"number":"77","vehicle_id":1,"vehicle_name":"Truck 5"}}""")
        // The watcher id puts the issue among the home's watched issues, and linked_work_orders
        // gives the detail its #77 row.
        server.post("api/v2/issues", """{"issue":{"name":"Flat tire","summary":"Flat tire","number":"#3","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle",
            "watcher_contact_ids":[1],"linked_work_orders":[{"id":1,"number":"77"}]}}""")
        StartScreens.startSignedIn(host, server.url)
        // On each call, every Compose node with a scroll action is scrolled 600 down. This runs on
        // every poll until the issue card is composed.
        val scrollHome = { host.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 600f) } }
        expect { scrollHome(); host.texts().any { "Flat tire" in it } }
        // Clicks the whole text that contains Flat tire, since the card's text can hold more than
        // the summary.
        host.click(host.texts().first { "Flat tire" in it })
        expect { shows(IssueDetailFragment::class.java) }
        tapRow("#77")
        // Going back from the work order must return to the same resumed issue detail.
        expect { shows(WorkOrderDetailFragment::class.java) }; (host.activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        expect { shows(IssueDetailFragment::class.java) }
        tapRow(app.getString(R.string.comments_plain_text))
        expect { shows(CommentsFragment::class.java) }
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
