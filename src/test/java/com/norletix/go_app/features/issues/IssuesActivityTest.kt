/*
 * Drives the issues screen end to end through the app host against a local API server shared by
 * both tests. The first test goes from the list to an issue's detail, scrolls to reach the
 * watchers row, and opens the watchers screen. The second reports a new issue through the floating
 * button, vehicle picker and issue form, then checks both the list and the server's stored issues.
 * Screens are found by their fragment classes or by visible text, and every step waits through
 * `host.waitUntil`.
 */
package com.norletix.go_app.features.issues

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.detail.IssueDetailFragment
import com.norletix.go_app.features.issues.detail.contact.watchers.IssueWatchersFragment
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side menu's issues screen (IssuesActivity, a RootActivity, no nav graph): list -> an issue's detail -> its watchers. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IssuesActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    /**
     * A screen counts as showing only while a fragment of that class is resumed in the host
     * activity.
     */
    private fun shows(fragment: Class<*>) = (host.activity as FragmentActivity).supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isResumed }

    @Test
    fun listOpensAnIssuesDetailAndItsWatchers() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        server.post("api/v2/issues", """{"issue":{"name":"Flat tire","summary":"Flat tire","number":"#1","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(IssuesActivity.newIntentList(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Flat tire" in host.texts() })

        host.click("Flat tire")
        val watchers = app.getString(R.string.watchers_plain_text)
        assertTrue(host.describe(), host.waitUntil { shows(IssueDetailFragment::class.java) })
        // The lists are captured once the detail is showing; they are not looked up again on later
        // polls.
        val rows = host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().toList()
        // On each poll every list is scrolled to its last item so that the watchers row, further
        // down, gets laid out; `adapter!!` throws if a list has no adapter.
        assertTrue(host.describe() + host.texts(), host.waitUntil { rows.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; watchers in host.texts() })

        host.click(watchers)
        assertTrue(host.describe(), host.waitUntil { shows(IssueWatchersFragment::class.java) })
    }

    @Test
    fun issueReportedFromTheListReachesTheServer() { // fab -> vehicle picker -> issue form: summary, Save -> on the server and in the list
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(IssuesActivity.newIntentList(app))
        // Finds the floating button only while it is shown, in any front window.
        fun fab() = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == R.id.fab && it.isShown }
        assertTrue(host.describe(), host.waitUntil { fab() != null }); fab()!!.performClick()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Truck 5" in host.texts() }); host.click("Truck 5")
        // Confirms the vehicle selection through the picker's done menu item.
        host.click("Menu item selectable done")
        val summary = app.getString(R.string.fragment_issue_form_summary)
        assertTrue(host.describe() + host.texts(), host.waitUntil { summary in host.texts() })
        // Picks the edit field whose parent also holds a plain, non-editable text showing the
        // summary label, which is how the summary field is told apart from the form's other
        // fields.
        val field = host.frontWindows().flatMap { it.allViews.toList() }.filterIsInstance<EditText>()
            .first { et -> (et.parent as View).allViews.any { it is TextView && it !is EditText && it.text.toString() == summary } }
        // The root view's parent is told, by reflection, that window focus was gained, before the
        // field is focused and given its text.
        field.rootView.parent.let { it.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(it, true) }
        field.requestFocus(); field.setText("Cracked mirror"); host.pump()
        val save = app.getString(R.string.save_plain_text)
        assertTrue(host.describe() + host.texts(), host.waitUntil { save in host.texts() }); host.click(save)
        // Waits until the form is gone, with its summary label gone and its fragment no longer
        // described, and the new summary is shown in the list.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Cracked mirror" in host.texts() && summary !in host.texts() && "IssueFormFragment" !in host.describe() })
        val stored = server.get("api/v2/issues")
        // The server's stored issues must hold the summary, so the save reached the server and not
        // only the list.
        assertTrue(stored, "\"summary\":\"Cracked mirror\"" in stored)
    }

    companion object {
        private lateinit var server: ApiServerProcess

        /**
         * Started once for the class, so data posted by one test stays for the other; both tests
         * post a vehicle named "Truck 5".
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
