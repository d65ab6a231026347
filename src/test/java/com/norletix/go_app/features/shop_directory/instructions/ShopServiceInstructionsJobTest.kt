package com.norletix.go_app.features.shop_directory.instructions

import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Second Fleet (auto-integrate): a shop's instructions button opens its sheet (a navigation-graph dialog), which leads to the service instructions (a dialog too). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ShopServiceInstructionsJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /** A tap made while the screen reloads or before it listens for its event is dropped: the user taps again, every 2 s, until [done]. */
    private fun tapUntil(what: String, tap: () -> Unit, done: () -> Boolean) { var at = 0L
        host.see(what) { done() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); tap() } } } }
    private fun tagged(tag: String) = host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    private fun tap(text: String) = host.nodes(merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> text in t.text } == true }
        .config[SemanticsActions.OnClick].action!!.invoke().also { host.pump() }

    @Test
    fun aShopsInstructionsSheetLeadsToTheServiceInstructions() {
        // The user has let the app know the device's location (the account's nearby-shops widget and the directory ask for it).
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis() })
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "morgan", "morgan-password")
        host.see("accounts ") { "Second Fleet Owner" in host.texts() }; host.click("Second Fleet Owner")
        host.see("home ") { host.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view) != null }
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val directory = app.getString(R.string.fragment_browse_shop_directory)
        host.see("browse ") { directory in host.texts() }; host.click(directory)
        host.see("directory ") { host.texts().any { "Main Street Garage" in it } && host.texts().any { "Elm Street Tire" in it } }
        tapUntil("detail ", { if ("ShopDetail" !in host.describe()) tap("Elm Street Tire") }) { "Shop detail phone 555-0200" in host.texts() && tagged("AutoIntegrateCardTestTag") != null }
        val selectVehicle = app.getString(R.string.fragment_shop_instructions_bottom_sheet_need_to_select_vehicle)
        tapUntil("sheet ", { if ("BottomSheet" !in host.describe()) tagged("AutoIntegrateCardTestTag")?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() })
            { "ShopInstructionsBottomSheetDialog" in host.describe() && host.texts().any { selectVehicle in it } }
        tap(selectVehicle)
        val select = app.getString(R.string.fragment_shop_services_instructions_select_vehicle)
        host.see("instructions ") { "ShopServiceInstructionsFragment" in host.describe() && host.texts().any { select in it } && host.texts().any { "Second Fleet" in it } } // the account's own contact row
        // (its vehicle picker is left: a user with no contact, as morgan, the one auto-integrate user, has no assigned vehicles to load)
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
