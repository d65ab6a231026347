/*
 * Robolectric tests for the settings screen, run against an API server process that is started
 * once for the class and closed after it. Each test signs in through StartScreens first. The first
 * test goes from the contacts listing through the side navigation menu into settings and then into
 * the profile form. The other two tests save a SettingsActivity to a Bundle, destroy it and
 * rebuild it from that state, as a turned device would.
 */
package com.norletix.go_app.features.settings

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.R
import com.norletix.go_app.features.settings.photo_quality.PhotoUploadQualityFragment
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import com.norletix.go_app.services.UserPreferencesService
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings from the side menu: the signed-in user's settings, and their profile form holding their name. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host over the same
     * application context.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    /**
     * Runs after every test, so no test inherits another's process state.
     */
    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun sideMenuOpensSettingsAndTheProfileForm() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))

        // performIdentifierAction fires the settings item's action straight from the menu, without
        // opening the drawer first.
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val editProfile = app.getString(R.string.fragment_settings_edit_profile)
        // waitUntil polls until the condition holds; on failure the message carries the host's
        // description and the visible texts. Settings counts as loaded only when the user's full
        // name and the edit-profile row both show.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is SettingsActivity && "Dana Driver" in host.texts() && editProfile in host.texts() })

        host.click(editProfile)
        // The form shows first and last name as separate texts, so each is checked on its own.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.describe().contains("ProfileFormFragment") && "Dana" in host.texts() && "Driver" in host.texts() })
    }

    @Test
    fun turningTheDeviceKeepsOneSettingsList() {
        StartScreens.startSignedIn(host, server.url)
        val before = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup()
        // State has to be saved into the Bundle before pause, stop and destroy, the same order a
        // configuration change uses.
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned: the screen is made again from its saved state, which restores the list.
        val after = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup(saved)
        host.pump()
        // Exactly one fragment may sit in the container. A second one would mean the activity
        // added a fresh list on top of the restored one.
        assertEquals(1, after.get().supportFragmentManager.fragments.count { it.id == R.id.fragment_container })
        after.pause().stop().destroy()
    }

    @Test
    fun thePhotoQualitySheetTheDeviceTurnsUnderStillSetsTheQuality() {
        StartScreens.startSignedIn(host, server.url)
        val before = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup()
        // The sheet is shown under the tag that the restored fragment manager is searched by
        // further down.
        PhotoUploadQualityFragment(before.get()).show(before.get().supportFragmentManager, "photoUploadQuality")
        host.pump()
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // The device turned with the sheet open: the system makes the sheet again without the listener it was given.
        val after = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup(saved)
        host.pump()
        // The !! fails the test at once if the sheet was not restored or its high-quality button
        // is missing.
        after.get().supportFragmentManager.findFragmentByTag("photoUploadQuality")!!.requireView()
            .findViewById<View>(R.id.dialog_bottom_sheet_photo_upload_quality_btn_high)!!.performClick()
        // The click must reach the activity's preferences service even though the recreated sheet
        // never got a listener.
        assertEquals(UserPreferencesService.PhotoUploadQuality.High, after.get().userPreferencesService.photoUploadQuality)
        after.pause().stop().destroy()
    }

    companion object {
        /**
         * Set in startServer before any test runs, and shared by every test in the class.
         */
        private lateinit var server: ApiServerProcess
        /**
         * Keys are installed before the server starts.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
