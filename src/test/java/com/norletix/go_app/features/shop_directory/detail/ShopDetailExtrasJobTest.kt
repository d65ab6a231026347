/*
 * Drives the shop directory through AppHost against a server process that is started once for the
 * class. The first test signs in with a simulated GPS fix and switches the bottom navigation to
 * Browse. It opens the directory and a shop's detail, then taps test-tagged Compose nodes to reach
 * the discount list, returns with back, and follows the network-status link into the MSI info
 * screen and its dropdown prompt. Each step waits through host.see on texts, tags or describe().
 * The second test only reads the arguments bundle of a generated navigation action.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.shop_directory.detail.msi_info.ShopMsiInfoFragmentDirections
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Browse -> Shop directory -> a verified shop (a seed record): its discounted services open in their list, its network status' learn-more in the MSI info. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ShopDetailExtrasJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The tag can sit on a child of the clickable node, so this walks up the parents to the first
     * node with OnClick, invokes it and pumps. It throws NoSuchElementException if no node carries
     * the tag.
     */
    private fun tap(tag: String) = host.nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!.invoke().also { host.pump() }

    @Test
    fun aShopsDiscountsAndMsiInfoOpen() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // Grants both location permissions and feeds a GPS fix stamped with the current time, so
        // any location read sees a recent position.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis() })
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val directory = app.getString(R.string.fragment_browse_shop_directory)
        host.see("browse ") { directory in host.texts() }; host.click(directory)
        // at holds the time of the last retap; starting at 0 makes the first failed check tap at
        // once.
        host.see("directory ") { host.texts().any { "Elm Street Tire" in it } }; var at = 0L
        // a tap made while the directory's list reloads is dropped: the user taps the row again
        host.see("detail ") { "ShopDetailFragment" in host.describe() && "Oil change" in host.texts() && host.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "ShowDiscountsTestTag" } || false.also { if (host.describe().let { "ShopDirectoryFragment" in it && "ShopDetail" !in it } && System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); host.texts().firstOrNull { "Elm Street Tire" in it }?.let(host::click) } } }
        tap("ShowDiscountsTestTag")
        host.see("discounts ") { "ShopDetailDiscountListFragment" in host.describe() && "Oil change" in host.texts() && "20% off" in host.texts() }
        (host.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); host.pump()
        host.see("detail again ") { host.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "OutOfNetworkMessageLabelTestTag" } }
        tap("OutOfNetworkMessageLabelTestTag") // the card's network status (verified): its learn-more link
        // The expected text is the string resource formatted with the shop name in both
        // placeholders, so it matches only a screen that builds the sentence the same way.
        host.see("msi info ") { "ShopMsiInfoFragment" in host.describe() && app.getString(R.string.fragment_shop_msi_info_part_1, "Elm Street Tire", "Elm Street Tire") in host.texts() }
        // The dropdown prompt is a classic View, so it is clicked by view id rather than through
        // the semantics tree.
        host.activity.requireViewById<android.view.View>(R.id.dropdown_prompt_txt).performClick(); host.pump()
        host.see("prompt ") { app.getString(R.string.fragment_shop_msi_info_dropdown_instructions) in host.texts() }
    }

    @Test
    fun feedbackFromTheMsiInfoWithOnlyItsSourceKeyCarriesNoWebPageAddress() { // the feedback screen appends a given address to the comment
        // Builds the directions with only the source key; arguments is the Bundle the destination
        // would receive.
        val feedback = ShopMsiInfoFragmentDirections.actionGlobalAppFeedback("SETTINGS").arguments
        // isNullOrBlank passes whether the web address argument is absent, null or empty.
        assertEquals("SETTINGS", feedback.getString("navigation_source_key")); assertTrue(feedback.getString("web_app_url").isNullOrBlank())
    }

    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * The key store is installed before the server starts and before any test builds the app.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
