/*
 * Drives the whole app under Robolectric against a separate API server process, checking that an
 * issue's detail screen opens each record it links to. The test seeds a vehicle, a work order, a
 * service entry and a resolved issue that points at both of them. It then signs in, opens the
 * issue list and taps the issue. After that it taps the work order row, the service entry row and
 * the comments row, in that order. It finishes each opened activity before the next tap so that
 * control returns to the issue detail. The server starts once for the class, and the app process
 * ends after each test.
 */
package com.norletix.go_app.features.issues.detail

import android.app.Application
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.comments.list.remote.RemoteCommentListFragment
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The issue detail (side menu's IssuesActivity): its linked work order row, its resolving service entry row and its comments row open those screens. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class IssueDetailFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Waits until the row's text is visible, then clicks it; the assertion message carries the
     * host's description and all visible texts so a failure shows what was on screen instead.
     */
    private fun tapRow(row: String) {
        val lists = { host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>() }
        // The scroll to each list's last item runs inside the polled condition, so it repeats on
        // every poll while content loads and lower rows get bound; any RecyclerView without an
        // adapter throws here.
        assertTrue(host.describe() + host.texts(), host.waitUntil { lists().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; row in host.texts() })
        host.click(row)
    }
    @Test
    fun linkedWorkOrderResolvingServiceEntryAndCommentsOpen() {
        // The issue's references all use id 1, so they rely on the server numbering each record
        // type from 1 in posting order.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        server.post("api/v2/work_orders", """{"work_order":{"number":"77","vehicle_id":1,"vehicle_name":"Truck 5"}}""")
        server.post("api/v2/service_entries", """{"service_entry":{"vehicle_id":1,"reference":"R-42"}}""")
        server.post("api/v2/issues", """{"issue":{"name":"Flat tire","summary":"Flat tire","number":"#3","state":"resolved","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle",
            "linked_work_orders":[{"id":1,"number":"77"}],"resolvable_type":"ServiceEntry","resolvable":{"id":1},"resolved_at":"2024-05-01T10:00:00Z"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(IssuesActivity.newIntentList(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Flat tire" in host.texts() })
        host.click("Flat tire")
        // The linked work order row is labelled with the number 77 from the issue's
        // linked_work_orders.
        tapRow("#77")
        assertTrue(host.describe(), host.waitUntil { host.activity is WorkOrdersActivity && host.texts().any { "77" in it } })
        // Finishing the work order screen returns to the issue detail; the next tapRow depends on
        // that.
        host.activity.finish()
        // The resolving service entry row shows the id 1 given in the issue's resolvable object.
        tapRow("#1")
        val showMore = app.getString(R.string.fragment_service_entry_detail_show_more)
        assertTrue(host.describe(), host.waitUntil { host.activity is ServiceEntriesActivity && showMore in host.texts() })
        // The reference R-42 is looked for only after the service entry detail is expanded.
        host.click(showMore)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "R-42" in host.texts() })
        host.activity.finish()
        tapRow(app.getString(R.string.comments_plain_text))
        // Comments open inside the same IssuesActivity as a RemoteCommentListFragment, so the
        // check waits for that fragment to resume rather than for a new activity.
        assertTrue(host.describe(), host.waitUntil { host.activity is IssuesActivity && (host.activity as FragmentActivity).supportFragmentManager.fragments.any { it is RemoteCommentListFragment && it.isResumed } })
    }
    companion object {
        /**
         * DeviceKeyStore.install runs before the server starts, once for the whole class.
         */
        private lateinit var server: ApiServerProcess; @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
