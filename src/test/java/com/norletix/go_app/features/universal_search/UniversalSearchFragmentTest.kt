/*
 * Runs the full app against a local API server process shared by the class's tests, signs in
 * through StartScreens, and drives the real activity through AppHost. The first test seeds an
 * equipment record, searches for it from the Search tab, and opens the hit. The second checks that
 * the bottom navigation hides once the search field takes focus and returns after a query is
 * submitted. Every assertion polls with waitUntil and, on failure, reports host.describe() and the
 * visible texts.
 */
package com.norletix.go_app.features.universal_search

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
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

/** Universal search from the Search tab: a query finds the account's record, and its result opens the record. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class UniversalSearchFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    /**
     * Ends the app process after every test, so each test signs in afresh while the server keeps
     * running.
     */
    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun searchFindsARecordAndOpensIt() {
        // The record is posted before sign-in, so it already exists on the server when the search
        // runs.
        server.post("api/v1/equipments", """{"equipment":{"name":"Drill 7","equipment_status_id":1,"serial_number":"SN-7"}}""")
        StartScreens.startSignedIn(host, server.url)

        // Setting the selected item switches to the search fragment, as a tap on the tab would.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.universalSearchFragment
        assertTrue(host.describe(), host.waitUntil { host.describe().contains("UniversalSearchFragment") })
        // The second argument submits the query, not just filling in the field.
        host.activity.requireViewById<SearchView>(R.id.fragment_search_sv).setQuery("Drill", true)
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Drill 7" in host.texts() })

        host.click("Drill 7")
        // Reaching the detail fragment is not enough: the serial number SN-7 must be shown as
        // well, proving the right record opened.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.describe().contains("EquipmentDetailFragment") && "SN-7" in host.texts() })
    }

    @Test
    fun submittingASearchBringsTheBottomNavigationBack() {
        StartScreens.startSignedIn(host, server.url)
        val nav = host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view)
        nav.selectedItemId = R.id.universalSearchFragment
        assertTrue(host.describe(), host.waitUntil { host.describe().contains("UniversalSearchFragment") })
        val search = host.activity.requireViewById<SearchView>(R.id.fragment_search_sv)
        // A tap on the search icon: its field takes focus, and the bottom navigation makes room for the keyboard.
        search.rootView.parent.let { it.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(it, true) }
        // Clicking the SearchView's collapsed search icon expands it and gives the field focus.
        search.requireViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        assertTrue(host.describe(), host.waitUntil { nav.visibility == View.GONE })
        search.setQuery("Drill", true)
        // Submitting the query must bring the bar back from GONE to VISIBLE.
        assertTrue("the bottom navigation stays hidden after the search " + host.describe(), host.waitUntil { nav.visibility == View.VISIBLE })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * The device key store is installed before the server starts. Both happen once per class,
         * and the server is closed after the last test.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
