package com.norletix.go_app.features.barcode_scanner

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.barcode.common.Barcode
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home -> Scan Barcode -> a scanned VIN: the home searches it and opens the one vehicle it names. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class BarcodeSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    @Test
    fun aScannedVinOpensItsVehicle() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 7","vin":"1FTFW1E50PFA12345"}}""")
        // The user allowed location earlier: the home logs where the found vehicle was scanned.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        StartScreens.startSignedIn(host, server.url)
        scan("1FTFW1E50PFA12345")
        waitFor("vehicle ") { "Truck 7" in host.texts() && "VehicleOverview" in host.describe() }
    }
    /** Not allowed before: the found vehicle's scan asks for the location, and the user's answer reaches the app, which goes on. */
    @Test
    fun theLocationPromptIsAnswered() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 8","vin":"1FTFW1E50PFA54321"}}""")
        StartScreens.startSignedIn(host, server.url)
        scan("1FTFW1E50PFA54321")
        waitFor("prompt ") { host.permissionPrompt?.requestCode == 79 }
        host.answerPermissionPrompt(allow = true)
        waitFor("vehicle ") { "Truck 8" in host.texts() && "VehicleOverview" in host.describe() }
    }
    private fun scan(vin: String) {
        val scan = app.getString(R.string.fragment_home_scan_barcode)
        waitFor("home ") { scan in host.texts() }; host.click(scan)
        waitFor("scanner ") { host.activity is BarcodeScannerActivity }
        // The camera is the device's (none under Robolectric): a decoded frame ends the scanner as its analyzer does.
        host.activity.setResult(8, Intent().putExtra("com.norletix.go_app.barcode",
            BarcodeScannerActivity.ScannedBarcode(Barcode.FORMAT_CODE_39, vin)))
        host.activity.finish()
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
