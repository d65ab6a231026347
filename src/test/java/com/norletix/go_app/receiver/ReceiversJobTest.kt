/*
 * Runs the signed-in app against a local API server and checks that the offline banner follows the
 * connectivity broadcast, and that a package-replaced broadcast empties the cache directory.
 */
package com.norletix.go_app.receiver
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The broadcasts the app hears: the connectivity change BaseActivity registers for, and the manifest's package-replaced receiver. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ReceiversJobTest {
    /**
     * Each test gets a new application and host, and the process is ended after each test so no
     * activity carries over.
     */
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()

    @Test fun connectivityBroadcastShowsTheOfflineBanner() {
        StartScreens.startSignedIn(host, server.url)
        val offline = app.getString(R.string.error_offline)
        // The active network's capabilities are edited in place and then written back, so the app
        // sees the same network with no transports.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!; val caps = cm.getNetworkCapabilities(cm.activeNetwork)!!
        listOf(TRANSPORT_CELLULAR, TRANSPORT_WIFI).forEach { shadowOf(caps).removeTransportType(it) } // the signal drops; only the broadcast tells
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps); host.settle(500)
        // The banner must still be absent here, which shows it does not come from reading
        // capabilities alone.
        assertFalse(host.texts().toString(), offline in host.texts())
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(host.describe() + host.texts(), host.waitUntil { offline in host.texts() })
    }

    @Test fun packageReplacedClearsTheCaches() {
        // A file in a nested folder under the cache directory, which the receiver is expected to
        // delete.
        val cached = File(app.cacheDir, "glide/photo.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName)) // as the system does after an update
        assertTrue(host.waitUntil { !cached.exists() })
    }

    /**
     * One API server serves every test in the class, and the device key store is installed before
     * it starts.
     */
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
