package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Service Fleet (auto-integrate), as jordan, whose contact drives one vehicle: the home's shop instructions open with that vehicle; another is picked from the vehicle list, confirmed with its odometer, and the instructions go on with it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class SelectVehicleJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /** A tap made while the screen reloads or before it listens for its event is dropped: the user taps again, every 2 s, until [done]. */
    private fun tapUntil(what: String, tap: () -> Unit, done: () -> Boolean) { var at = 0L
        host.see(what, 60_000) { done() || false.also { if (System.currentTimeMillis() - at > 2_000) { at = System.currentTimeMillis(); tap() } } } }
    private fun tap(text: String) = host.nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> text in t.text } == true }
        ?.config?.get(SemanticsActions.OnClick)?.action?.invoke().also { host.pump() }
    private fun s(id: Int) = app.getString(id)

    @Test
    fun anotherVehiclePickedAndConfirmedGoesOnInTheShopInstructions() {
        val van = Regex("\"id\":(\\d+)").find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Jordan Van","meter_unit":"mi"}}""", login = "jordan"))!!.groupValues[1]
        server.post("api/v1/vehicle_assignments", """{"vehicle_assignment":{"vehicle_id":$van,"contact_id":5}}""", login = "jordan")
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Pool Truck","meter_unit":"mi","current_meter_value":4321}}""", login = "jordan")
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "jordan", "jordan-password")
        val assigned = s(R.string.fragment_shop_services_instructions_assigned_to_you); val others = s(R.string.fragment_select_vehicle_other_vehicles)
        val confirm = s(R.string.confirm_plain_text).uppercase()
        host.see("home ", 60_000) { s(R.string.fragment_home_shop_instructions) in host.texts() }; host.click(s(R.string.fragment_home_shop_instructions))
        // the instructions open with the one vehicle jordan's contact drives
        host.see("instructions ", 60_000) { "ShopServiceInstructionsFragment" in host.describe() && "Jordan Van" in host.texts() && assigned in host.texts() }
        tapUntil("vehicles ", { if (others !in host.texts()) tap(s(R.string.fragment_shop_services_instructions_select_different_vehicle)) }) { others in host.texts() && "Pool Truck" in host.texts() }
        tapUntil("confirm ", { if (confirm !in host.texts()) tap("Pool Truck") }) { confirm in host.texts() && host.texts().any { "4,321" in it } }
        tapUntil("instructions with the pick ", { tap(confirm) }) { confirm !in host.texts() && others !in host.texts() && "Pool Truck" in host.texts() && assigned !in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
