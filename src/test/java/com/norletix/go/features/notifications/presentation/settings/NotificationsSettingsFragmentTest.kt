/*
 * Opens Settings from the side navigation of the contacts listing, then its Notifications screen,
 * on the real app with a local API server, and switches the one toggle there. The
 * POST_NOTIFICATIONS permission is granted through Robolectric's shadow before anything starts, so
 * the screen sees it as held. Screen changes are awaited with waitUntil, whose failures print the
 * screen description and texts. The server is started once per class, and the app process is ended
 * after each test.
 */
package com.norletix.go.features.notifications.presentation.settings

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.settings.SettingsActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings -> Notifications: the channels and categories show, and a toggle is saved on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationsSettingsFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun settingsOpensNotificationSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        // performIdentifierAction runs the menu item as if it had been chosen, without opening the
        // drawer.
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val notifications = app.getString(R.string.fragment_settings_notifications)
        // Waits for both the activity switch and the Notifications entry, since the click below
        // needs the entry on screen.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is SettingsActivity && notifications in host.texts() })

        host.click(notifications)
        val collaboration = app.getString(com.norletix.go.features.notifications.presentation.settings.R.string.features_notifications_presentation_settings_collaboration)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { it.startsWith("Push") } && collaboration in host.texts() })
        // The Push channel's switch (the one switch here; Collaboration has none): off, as the server saved and answered it.
        fun switch() = host.nodes(merged = true).single { SemanticsProperties.ToggleableState in it.config }
        // The switch is checked to be on before the tap, so the Off state below can only come from
        // the tap.
        assertTrue(switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On)
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        // Asserting right after the invoke could still see the old state, so waitUntil polls for
        // the change.
        assertTrue(host.texts().toString(), host.waitUntil { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.Off })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
