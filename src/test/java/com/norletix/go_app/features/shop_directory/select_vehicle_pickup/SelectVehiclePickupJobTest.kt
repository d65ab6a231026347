/*
 * Follows the pickup path of a shop's instructions sheet for an auto-integrate account. A vehicle
 * is first created on the server. The test then signs in, picks the account, opens a shop from the
 * Browse directory and opens the instructions sheet from its card. From there it goes through the
 * pickup row, the vehicle and its service entry to the repair status. Taps that may land during a
 * reload go through tapUntil; their tap lambdas check describe() so that nothing is tapped again
 * once the next screen is up. The second test reuses the first as its setup and checks that the
 * hotline button starts a dial intent.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import java.time.Duration
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Second Fleet (auto-integrate): a shop's instructions sheet's pickup row lists the vehicles serviced there; the vehicle's service entry (the seed's, its repair order at Main Street Garage) opens its repair status. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class SelectVehiclePickupJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /** A tap made while the screen reloads or before it listens for its event is dropped: the user taps again, every 2 s, until [done]. */
    private fun tapUntil(what: String, tap: () -> Unit, done: () -> Boolean) { var at = 0L
        // Same retry scheme as elsewhere: done() first, then at most one tap every 2 s, within a
        // 60 s wait.
        host.see(what, 60_000) { done() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); tap() } } } }
    /**
     * Returns the first node carrying the tag, or null while it has not rendered yet.
     */
    private fun tagged(tag: String) = host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    /**
     * Searches the merged tree, so a clickable row's child texts count as its own, and matches by
     * substring. If no node is found, the safe calls make the tap a no-op and tapUntil retries;
     * pump runs either way.
     */
    private fun tap(text: String) = host.nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> text in t.text } == true }
        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke().also { host.pump() }
    private fun s(id: Int) = app.getString(id)

    @Test
    fun thePickupRowLeadsFromTheShopsServicedVehicleToItsRepairStatus() {
        // Created before the app starts, so the account's data already includes this vehicle when
        // the screens load it.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"RO Van"}}""", "morgan", accountToken = "second-account-token") // vehicle 1, the seed service entry's
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis() })
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "morgan", "morgan-password")
        host.see("accounts ", 60_000) { "Second Fleet Owner" in host.texts() }; host.click("Second Fleet Owner")
        host.see("home ", 60_000) { host.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view) != null }
        // Setting selectedItemId switches tabs just as a user's tap on the item would.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        host.see("browse ", 60_000) { s(R.string.fragment_browse_shop_directory) in host.texts() }; host.click(s(R.string.fragment_browse_shop_directory))
        host.see("directory ", 60_000) { host.texts().any { "Main Street Garage" in it } }
        tapUntil("detail ", { if ("ShopDetail" !in host.describe()) tap("Main Street Garage") }) { "Shop detail phone 555-0100" in host.texts() && tagged("AutoIntegrateCardTestTag") != null }
        val pickup = s(R.string.fragment_shop_instructions_bottom_sheet_need_pick_up_vehicle)
        tapUntil("sheet ", { if ("BottomSheet" !in host.describe()) tagged("AutoIntegrateCardTestTag")?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() })
            { "ShopInstructionsBottomSheetDialog" in host.describe() && host.texts().any { pickup in it } }
        tapUntil("pickup ", { if ("SelectVehiclePickup" !in host.describe()) tap(pickup) }) { "SelectVehiclePickupFragment" in host.describe() && "RO Van" in host.texts() }
        // No describe() guard here: the vehicle row is retapped every 2 s until a service entry
        // shows.
        tapUntil("service entries ", { tap("RO Van") }) { host.texts().any { "#7001" in it } }
        // All four texts must be present, so a partly loaded repair status keeps the retries
        // going.
        tapUntil("repair status ", { tap("#7001") }) { s(R.string.fragment_repair_status_order_id) in host.texts() && "7001" in host.texts() && "Approved" in host.texts() && "Main Street Garage" in host.texts() }
    }

    @Test
    fun theRepairStatusHotlineButtonOpensTheDialer() {
        // Runs the whole first test as setup; if it fails, this test fails at the same step.
        thePickupRowLeadsFromTheShopsServicedVehicleToItsRepairStatus()
        // The device has a dialer; the hotline number is one the phone formatter cannot read.
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + s(R.string.norletix_hotline_number)))
        // Robolectric resolves a started intent only if it matches a registered one, so the action
        // and the tel: data here must equal what the button builds.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val hotline = s(R.string.fragment_shop_services_instructions_call_hotline)
        // first() throws if the hotline button is missing, unlike the tap helper, which skips
        // quietly.
        host.nodes(merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> hotline in t.text } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Advances the main looper's clock by one second so work posted by the click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // (not pump: the dialer is no activity of the app's)
        // nextStartedActivity is the intent the app last asked to start, or null if none was
        // started.
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity?.action)
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
