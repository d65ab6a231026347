package com.norletix.go_app.features.webapp

import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Browse -> Purchase orders: the web app view loads the account's purchase orders page from the server the app is pointed at, with the session's token. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "h1200dp") // a tall screen: the Browse list shows its Work section
class WebAppViewJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    @Test
    fun purchaseOrdersOpenInTheWebAppView() {
        // The flag is switched on locally, as the feature-flag menu does (the remote flag services' stand-ins answer off).
        app.getSharedPreferences("test_features", Context.MODE_PRIVATE).edit().putBoolean("web_app_purchase_orders", true).commit()
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val orders = app.getString(R.string.fragment_browse_purchase_orders)
        waitFor("browse ") { orders in host.texts() }; host.click(orders)
        fun web() = host.frontWindows().flatMap(host::descendants).filterIsInstance<WebView>().firstOrNull()
        waitFor("web view ") { "WebAppViewFragment" in host.describe() && web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val shadow = shadowOf(web()!!)
        assertTrue(shadow.lastLoadedUrl, shadow.lastLoadedUrl.startsWith(server.url) && shadow.lastLoadedUrl.endsWith("/purchase_orders"))
        assertTrue("${shadow.lastAdditionalHttpHeaders}", shadow.lastAdditionalHttpHeaders["Authorization"]!!.length > "Bearer ".length)
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
