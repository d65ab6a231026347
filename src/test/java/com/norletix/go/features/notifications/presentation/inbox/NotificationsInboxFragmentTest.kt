/*
 * Runs the real app under Robolectric against a local API server process and checks that choosing
 * the Notifications tab shows the inbox with its empty state and its settings entry. The server
 * starts once per class, after DeviceKeyStore.install, and is closed after all tests. The app
 * process set up through AppHost is ended after every test.
 */
package com.norletix.go.features.notifications.presentation.inbox

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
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

/** The Notifications tab: the inbox loads the user's notifications (none yet: its empty state) and offers its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationsInboxFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun notificationsTabShowsTheInbox() {
        StartScreens.startSignedIn(host, server.url)

        // Setting selectedItemId runs the bottom bar's own selection handling, as a tap on the tab
        // would.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.notificationsInboxFragment
        val empty = app.getString(com.norletix.go.features.notifications.presentation.inbox.R.string.features_notifications_presentation_inbox_no_notifications_yet)
        val settings = app.getString(com.norletix.go.features.notifications.presentation.inbox.R.string.features_notifications_presentation_inbox_notification_settings)
        // The failure message carries the screen description and texts, so a timeout shows what
        // was on screen instead.
        assertTrue(host.describe() + host.texts(), host.waitUntil {
            host.describe().contains("NotificationsInboxFragment") && empty in host.texts() && settings in host.texts()
        })
    }

    companion object {
        /**
         * lateinit: set in startServer before any test runs.
         */
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
