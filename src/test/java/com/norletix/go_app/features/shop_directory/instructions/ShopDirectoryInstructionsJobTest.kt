/*
 * Signs in with explicit credentials, opens a side-menu screen and uses its navigation drawer menu
 * to reach the shop directory. From there it opens an out-of-network shop's detail and then its
 * instructions screen. It checks the banner and independent-shop step strings. It then toggles the
 * additional notes, confirming that the account's driver note appears and disappears along with
 * the show/hide label. Waits go through see, which fails with the current screen's description and
 * texts. Taps that a reload may drop go through tapUntil.
 */
package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Service Fleet (auto-integrate), as jordan: the side menu's shop directory -> an out-of-network shop -> its instructions (banner, independent-shop steps), whose additional notes expand to the account's driver instructions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ShopDirectoryInstructionsJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Waits up to 60 s; on timeout the message joins the label with describe() and texts(), so a
     * failing run shows where it stopped.
     */
    private fun see(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(60_000, done))
    /** A tap made while the screen reloads is dropped: the user taps again, every 2 s, until [done]. */
    private fun tapUntil(what: String, tap: () -> Unit, done: () -> Boolean) { var at = 0L
        // done() is checked before any tap, so no extra tap follows success. at starts at 0, so
        // the first failed poll taps at once, and later ones wait 2 s between taps.
        see(what) { done() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); tap() } } } }
    private fun s(id: Int) = app.getString(id)

    @Test
    fun anOutOfNetworkShopsInstructionsShowTheDriverNotes() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis() })
        // The server address must be set before start(), since the app reads it as it comes up.
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "jordan", "jordan-password")
        see("home ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
        host.start(ContactsActivity.newIntentListing(app)) // a side-menu screen
        // performIdentifierAction runs the drawer item's handler directly, without opening the
        // drawer.
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_shop_directory, 0)
        see("directory ") { host.texts().any { "Main Street Garage" in it } }
        // The tap clicks only while no detail screen is up, so a late retap cannot hit matching
        // text on the detail. done also needs the card's tag, because the card can load after the
        // phone line.
        tapUntil("detail ", { if ("ShopDetail" !in host.describe()) host.texts().firstOrNull { "Main Street Garage" in it }?.let(host::click) }) { "Shop detail phone 555-0100" in host.texts() && host.nodeWithTag("AutoIntegrateCardTestTag") != null }
        // Walks up from the card node to its clickable ancestor. Each safe call turns a missing
        // node or action into a skipped tap for this round, and pump runs either way.
        tapUntil("instructions ", { if ("ShopDirectoryInstructions" !in host.describe()) host.nodeWithTag("AutoIntegrateCardTestTag")?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }?.config?.get(SemanticsActions.OnClick)?.action?.invoke().also { host.pump() } })
            { "ShopDirectoryInstructionsFragment" in host.describe() && s(R.string.fragment_shop_directory_instructions_show_additional_notes) in host.texts() }
        assertTrue(host.texts().toString(), s(R.string.fragment_shop_directory_instructions_register_shop) in host.texts() && s(R.string.fragment_shop_directory_instructions_independent_shop_instruction_1) in host.texts())
        // The backslash keeps the dollar sign literal instead of starting a string template.
        val notes = "Ask the shop to call the fleet desk before any repair over \$200."
        // The notes start collapsed, so the text must be absent before the show label is clicked.
        assertTrue(notes !in host.texts())
        host.click(s(R.string.fragment_shop_directory_instructions_show_additional_notes))
        see("notes ") { notes in host.texts() && s(R.string.fragment_shop_directory_instructions_hide_additional_notes) in host.texts() }
        host.click(s(R.string.fragment_shop_directory_instructions_hide_additional_notes))
        see("notes hidden ") { notes !in host.texts() && s(R.string.fragment_shop_directory_instructions_show_additional_notes) in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
