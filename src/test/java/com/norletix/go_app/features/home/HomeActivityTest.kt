package com.norletix.go_app.features.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side-menu era home screen (HomeActivity) in the signed-in app shows the home with its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun showsTheHomeWithItsActions() {
        StartScreens.startSignedIn(host, server.url)

        host.start(HomeActivity.newIntent(app))
        val startInspection = app.getString(R.string.start_inspection)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is HomeActivity && startInspection in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
