/*
 * Checks the parts list and the part detail reached from the Browse tab. One part, PN-100, is
 * posted to the class's shared API server before sign-in. Selecting browse on the bottom
 * navigation and clicking the parts entry must land on PartsFragment showing that row. Clicking
 * the row must then land on PartDetailsFragment showing the number. Each wait fails with the
 * host's description and visible texts.
 */
package com.norletix.go_app.features.parts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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

/** The parts job from the Browse tab: the account's parts list (PartsFragment, the parts graph's start), one part's details. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PartsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun browseOpensThePartsListAndAPartsDetails() {
        server.post("api/v1/parts", """{"part":{"number":"PN-100","description":"Oil filter","total_quantity":4.0}}""")
        StartScreens.startSignedIn(host, server.url)

        // Setting selectedItemId switches the tab through the navigation view's own selection
        // handling, with no menu item view to locate.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val parts = app.getString(R.string.fragment_browse_parts)
        assertTrue(host.describe() + host.texts(), host.waitUntil { parts in host.texts() })
        host.click(parts)
        // The row text joins number and description with one space, so this match depends on both
        // fields posted above.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.describe().contains("PartsFragment") && "PN-100 Oil filter" in host.texts() })

        host.click("PN-100 Oil filter")
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.describe().contains("PartDetailsFragment") && "PN-100" in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
