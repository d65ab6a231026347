/*
 * Each test builds a picker and hands it to turnDeviceUnder, together with the host, the
 * application and the URL of a local API server started once for the class. The date picker gets
 * the current Date and a four-argument callback, and the time picker gets a three-argument one.
 * Both callbacks do nothing, so only the turn itself is checked.
 */
package com.norletix.go_app.views.dialog.date_time

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.testing.turnDeviceUnder
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The date and time pickers the forms open, as the device turns under them (shown over Settings, a screen of the app). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DatePickerFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    private fun turnWith(dialog: DialogFragment) = turnDeviceUnder(host, app, server.url, dialog)

    @Test
    fun aDatePickerTheDeviceTurnsUnderIsMadeAgainAndCloses() = turnWith(DatePickerFragment(Date(), { _, _, _, _ -> }))

    @Test
    fun aTimePickerTheDeviceTurnsUnderIsMadeAgainAndCloses() = turnWith(TimePickerFragment(Date()) { _, _, _ -> })

    companion object {
        private lateinit var server: ApiServerProcess
        // The key store is installed before the server starts and before any test runs.
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
