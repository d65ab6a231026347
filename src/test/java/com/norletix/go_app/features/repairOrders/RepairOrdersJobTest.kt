package com.norletix.go_app.features.repairOrders

import androidx.compose.ui.semantics.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Second Fleet (auto-integrate): the home tab lists the repair order (a seed record) of a watched vehicle; it opens its detail; unwatching the vehicle drops it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class RepairOrdersJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun see(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(60_000, done))
    private fun card() = host.nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> "Ro number: 7001" in t.text } == true }

    @Test
    fun aWatchedVehiclesRepairOrderOpensAndUnwatchingDropsIt() {
        // Vehicle 1 (the seed repair order's) and another, both watched by morgan.
        for (name in listOf("RO Van", "Spare Van")) server.post("api/v1/vehicles", """{"vehicle":{"name":"$name","watcher_membership_ids":[3]}}""", "morgan", accountToken = "second-account-token")
        // The user has let the app know the device's location (the account's nearby-shops widget asks for it).
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        AppHost.pointAppAt(app, server.url); host.start(); StartScreens.signIn(host, "morgan", "morgan-password")
        see("accounts ") { "Second Fleet Owner" in host.texts() }; host.click("Second Fleet Owner")
        see("home ") { card() != null && app.getString(R.string.repair_orders_section_title) in host.texts() }
        card()!!.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        see("detail ") { "RepairOrderDetailsFragment" in host.describe() && "RO Van" in host.texts() && host.texts().any { "Main Street Garage" in it } }
        (host.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); host.pump()
        see("home again ") { card() != null }
        fun tap(p: (SemanticsNode) -> Boolean) = host.nodes(merged = true).lastOrNull { SemanticsActions.OnClick in it.config && p(it) }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        val unwatch = app.getString(R.string.ro_unwatch)
        // The card's menu is opened (again, when the list reloads under it) until its item can be tapped.
        assertTrue(host.describe(), (1..100).any { tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == unwatch } == true } ||
            false.also { tap { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Image Button") == true }; repeat(5) { host.pump() } } })
        // The list, loaded again for the other watched vehicle only, is left with no repair order and hides its section.
        see("unwatched ") { card() == null && app.getString(R.string.repair_orders_section_title) !in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
