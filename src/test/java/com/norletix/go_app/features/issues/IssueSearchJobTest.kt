/*
 * Runs the issues list's search end to end through the app host against a shared local API server.
 * Two issues are posted before sign-in; the search menu item opens a SearchView; submitting
 * "mirror" must leave only the matching row in the results list. Tapping that row must then bring
 * up a resumed detail fragment showing the issue's text. Each step waits through `check` before
 * the next action.
 */
package com.norletix.go_app.features.issues

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.detail.IssueDetailFragment
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The issues list's search: of two issues, the name typed finds one, and tapping it opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IssueSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * Fails with the host's description and visible texts if the condition never holds.
     */
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Finds the shown search results list by its id and returns its visible TextViews; when the
     * list is not shown, the result is empty rather than null.
     */
    private fun results(): List<TextView> = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == R.id.fragment_search_rv && it.isShown }
        ?.allViews?.filterIsInstance<TextView>()?.filter { it.isShown }?.toList().orEmpty()

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun searchFindsAnIssueByNameAndOpensIt() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 5"}}""")
        for ((n, name) in listOf("Flat tire", "Cracked mirror").withIndex())
            // `withIndex` gives the numbers "#1" and "#2"; the name and summary are the same
            // string.
            server.post("api/v2/issues", """{"issue":{"name":"$name","summary":"$name","number":"#${n + 1}","state":"open","vehicle_id":1,"asset_id":1,"asset_type":"Vehicle"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(IssuesActivity.newIntentList(app))
        check { "Flat tire" in host.texts() && "Cracked mirror" in host.texts() }
        // Opening the search through the activity's menu and then pumping queues the SearchView's
        // setup and lets it run.
        shadowOf(host.activity).clickMenuItem(R.id.menu_filterable_search); host.pump()
        check { host.frontWindows().flatMap { it.allViews.toList() }.any { it is SearchView && it.isShown } }
        // `setQuery` with submit set to true both sets the text and submits it.
        host.frontWindows().flatMap { it.allViews.toList() }.filterIsInstance<SearchView>().first { it.isShown }.setQuery("mirror", true); host.pump()
        // The match must be present and the other issue absent, so the search has filtered the
        // list rather than just adding to it.
        check { results().map { it.text.toString() }.let { "Cracked mirror" in it && "Flat tire" !in it } }
        // Walks from the text view up through its parents to the first clickable view, itself
        // included, and clicks it; `first` throws if no ancestor is clickable.
        results().first { it.text.toString() == "Cracked mirror" }.let { row -> generateSequence(row as View) { it.parent as? View }.first { it.isClickable }.performClick() }
        // The detail must be resumed and must show the issue's text, not just have been added.
        check { (host.activity as FragmentActivity).supportFragmentManager.fragments.any { f ->
            f is IssueDetailFragment && f.isResumed && f.view?.allViews?.any { it is TextView && it.text.toString() == "Cracked mirror" } == true } }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
