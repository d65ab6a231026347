/*
 * Tests the home screens of the signed-in app against a local server. The first test starts
 * HomeActivity explicitly and waits for its start-inspection action. The second waits until
 * HomeFragment's widgets are loaded, then removes network capabilities through Robolectric's
 * shadow. It drags the home content down with raw touch events and expects the view model to end
 * in error with refreshing false. The third starts a second server from an edited copy of the seed
 * file and signs in as a seed user. It then taps the setup card to reach the terms sheet.
 */
package com.norletix.go_app.features.home

import android.app.Application
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.home.ui.widgets.LoadingWidgetState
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import java.io.File

/** The side-menu era home screen (HomeActivity) in the signed-in app shows the home with its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun showsTheHomeWithItsActions() {
        StartScreens.startSignedIn(host, server.url)

        host.start(HomeActivity.newIntent(app))
        val startInspection = app.getString(R.string.start_inspection)
        // Both must hold: the front activity is HomeActivity and the start-inspection text is
        // visible.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is HomeActivity && startInspection in host.texts() })
    }

    @Test
    fun aPullToRefreshWhileOfflineStops() {
        StartScreens.startSignedIn(host, server.url) // the tabs' home (HomeFragment)
        // HomeFragment is looked for one level down, among the child fragments of each activity
        // fragment. It is null until it is attached.
        fun home() = (host.activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>().firstOrNull()
        // Waits for a non-empty widget list with no LoadingWidgetState and the home:content node
        // present, so the pull starts from a loaded home.
        assertTrue(host.describe(), host.waitUntil { home()?.viewModel?.state?.value?.widgets?.let { it.isNotEmpty() && LoadingWidgetState !in it } == true && host.nodeWithTag("home:content") != null })
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!! // the device loses its network
        // The active network is given an empty capabilities instance, which is how the test takes
        // the device offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The user pulls the home down from its top, and lets go.
        val root = host.frontWindows().flatMap(host::descendants).first { it is RootForTest && host.nodeWithTag("home:content")!!.root === it }
        // Touches go to the RootForTest whose semantics tree holds home:content, at that node's
        // horizontal center. start becomes the downTime shared by every event of the gesture.
        val x = host.nodeWithTag("home:content")!!.boundsInRoot.center.x; val start = SystemClock.uptimeMillis()
        // Each event is pumped right away, so Compose handles the moves one by one.
        fun touch(action: Int, y: Float) { root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)); host.pump() }
        // Down at y 100, then 30 moves of 20 px each, to y 100 + 20 × 30 = 700, then up at 700: a
        // 600 px drag down.
        touch(MotionEvent.ACTION_DOWN, 100f); for (i in 1..30) touch(MotionEvent.ACTION_MOVE, 100f + 20f * i); touch(MotionEvent.ACTION_UP, 700f)
        // The failure message shows the refreshing flag. The wait passes only once isError is set
        // and refreshing has stopped.
        assertTrue("refreshing " + home()!!.viewModel.state.value.refreshing, host.waitUntil { home()!!.viewModel.state.value.let { it.isError && !it.refreshing } })
    }

    /** Norletix Pay on the home (Second Fleet): tapping the card of an issued card whose terms are not yet accepted opens the terms sheet. */
    @Test
    fun aCardWithoutAcceptedTermsOpensTheTermsSheet() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() } // the seed's issued card, inactive and its terms not yet accepted
        // The replacements match exact seed text. The check, from the Kotlin standard library,
        // throws if either result is missing, so a changed seed cannot let the test run against an
        // active card with accepted terms.
        seed.writeText(File("stubs/server/seed.json").readText()
            .replace("\"created_at\": \"2026-01-01T00:00:00.000Z\", \"status\": \"active\"", "\"created_at\": \"2026-01-01T00:00:00.000Z\", \"status\": \"inactive\"")
            .replace("\"user_terms_acceptance\": { \"date\": 1767225600, \"ip\": \"127.0.0.1\" }", "\"user_terms_acceptance\": null")
            .also { check("\"status\": \"inactive\"" in it && "\"user_terms_acceptance\": null" in it) })
        // use closes this second server when the block ends. The class-wide server keeps running.
        ApiServerProcess.start(seed = seed).use { pay ->
            AppHost.pointAppAt(app, pay.url); host.start()
            StartScreens.signIn(host, "morgan", "morgan-password")
            // Up to 60 seconds are allowed here, longer than the other waits, for this sign-in to
            // show its account.
            assertTrue(host.describe() + host.texts(), host.waitUntil(60_000) { "Second Fleet Owner" in host.texts() })
            host.click("Second Fleet Owner")
            val setup = app.getString(R.string.norletix_pay_setup)
            // The card is a clickable merged node with a text entry exactly equal to the setup
            // string.
            fun card() = host.nodes(merged = true).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == setup } }
            assertTrue(host.describe() + host.texts(), host.waitUntil(60_000) { card() != null })
            card()!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
            // The terms sheet counts as open once its accept text shows.
            assertTrue(host.describe() + host.texts(), host.waitUntil { "Accept Terms and Conditions" in host.texts() })
        }
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The key store is installed before the server starts. The server is then shared by
            // all three tests until stopServer.
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
