package com.norletix.go_app.features.norletix_pay

import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Norletix Pay (the Second Fleet account has it, with an issued card): Pay tab -> approved vehicles; adding the card to the wallet ends unpaid (no wallet here). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class NorletixPayJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun payTabShowsApprovedVehiclesAndTheWalletStaysUnadded() {
        // A vehicle of Second Fleet approved for card 1, posted as morgan.
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Card Van 3","payment_cards_vehicles":[{"payment_card_id":1}]}}""", "morgan", accountToken = "second-account-token")
        AppHost.pointAppAt(app, server.url); host.start()
        StartScreens.signIn(host, "morgan", "morgan-password")
        host.see(timeoutMs = 60_000) { "Second Fleet Owner" in host.texts() }
        host.click("Second Fleet Owner")
        // The bottom bar's Pay item shows once the issued card is loaded; tap it (labels show for the selected item only).
        host.see(timeoutMs = 60_000) { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY && host.activity.findViewById<android.view.View>(R.id.payFragment)?.isShown == true }
        host.activity.findViewById<android.view.View>(R.id.payFragment)!!.performClick(); host.pump()
        host.see(timeoutMs = 60_000) { host.describe().contains("PayFragment") && app.getString(R.string.norletix_pay_approved_vehicles) in host.texts() && app.getString(R.string.norletix_pay_add_to_google_pay) in host.texts() }
        // The account's ready repair order (the seed's approved one) shows in the screen's pager.
        host.see(timeoutMs = 60_000) { app.getString(R.string.norletix_pay_approved_ros) in host.texts() && "Main Street Garage" in host.texts() }
        host.click(app.getString(R.string.norletix_pay_approved_vehicles))
        host.see(timeoutMs = 60_000) { host.describe().contains("ApprovedVehiclesFragment") && "Card Van 3" in host.texts() }
        (host.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); host.pump()
        host.see(timeoutMs = 60_000) { app.getString(R.string.norletix_pay_add_to_google_pay) in host.texts() }
        host.click(app.getString(R.string.norletix_pay_add_to_google_pay))
        host.see(timeoutMs = 60_000) { app.getString(R.string.failed_to_added_card_to_wallet_title) in host.texts() && "Google Pay is not available on this device" in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
