package com.norletix.go_app.testing

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.StartScreens
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.Robolectric

/**
 * Signs in against [serverUrl], shows [dialog] over Settings (a screen of the app), turns the device, and asserts that
 * the dialog the system made again from the saved state, without the caller's listener, has closed.
 */
fun turnDeviceUnder(host: AppHost, app: Application, serverUrl: String, dialog: DialogFragment) {
    StartScreens.startSignedIn(host, serverUrl)
    val before = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup()
    dialog.show(before.get().supportFragmentManager, "dialog")
    host.pump()
    assertNotNull(before.get().supportFragmentManager.findFragmentByTag("dialog"))
    val saved = Bundle().also { before.saveInstanceState(it) }
    before.pause().stop().destroy()
    val after = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup(saved)
    host.pump()
    assertNull(after.get().supportFragmentManager.findFragmentByTag("dialog"))
    after.pause().stop().destroy()
}
