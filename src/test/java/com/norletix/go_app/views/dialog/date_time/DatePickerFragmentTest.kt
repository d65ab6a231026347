package com.norletix.go_app.views.dialog.date_time

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** Shows [picker], turns the device, and asserts the picker made again from the saved state has closed. */
    private fun turnWith(picker: DialogFragment) {
        StartScreens.startSignedIn(host, server.url)
        val before = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup()
        picker.show(before.get().supportFragmentManager, "picker")
        host.pump()
        assertNotNull(before.get().supportFragmentManager.findFragmentByTag("picker"))
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned: the system makes the picker again through its no-argument constructor, without its listener.
        val after = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup(saved)
        host.pump()
        assertNull(after.get().supportFragmentManager.findFragmentByTag("picker"))
        after.pause().stop().destroy()
    }

    @Test
    fun aDatePickerTheDeviceTurnsUnderIsMadeAgainAndCloses() = turnWith(DatePickerFragment(Date(), { _, _, _, _ -> }))

    @Test
    fun aTimePickerTheDeviceTurnsUnderIsMadeAgainAndCloses() = turnWith(TimePickerFragment(Date()) { _, _, _ -> })

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
