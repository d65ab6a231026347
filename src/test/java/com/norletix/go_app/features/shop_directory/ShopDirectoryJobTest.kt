package com.norletix.go_app.features.shop_directory

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side menu's shop directory (RootActivity opens it): a search by name finds a shop (a seed record), which opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class ShopDirectoryJobTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun searchOpensAShop() {
        // The user has let the app know the device's location (the directory asks before it searches nearby).
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(android.location.LocationManager::class.java)
        org.robolectric.Shadows.shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 40.0; longitude = -75.0; time = System.currentTimeMillis() })
        StartScreens.startSignedIn(host, server.url); host.start(ShopDirectoryActivity.newIntentDirectory(app))
        host.see { host.texts().any { "Main Street Garage" in it } }
        // Search by name, through the search field's own text action.
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Main"))
        host.see { "Main" in host.texts() && host.texts().any { "Main Street Garage" in it } }
        host.click(host.texts().first { "Main Street Garage" in it })
        host.see { host.describe().contains("ShopDetailFragment") && "Shop detail phone 555-0100" in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
