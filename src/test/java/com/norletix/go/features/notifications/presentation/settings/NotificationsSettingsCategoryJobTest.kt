package com.norletix.go.features.notifications.presentation.settings

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Settings -> Notifications -> Collaboration: the category lists its type's toggles, and a flipped one is saved on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationsSettingsCategoryJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After fun endProcess() = AppHost.endProcess()


    @Test
    fun collaborationPushToggleIsSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        val notifications = app.getString(R.string.fragment_settings_notifications)
        host.see { notifications in host.texts() }
        host.click(notifications)
        val collaboration = app.getString(com.norletix.go.features.notifications.presentation.settings.R.string.features_notifications_presentation_settings_collaboration)
        // Comment Mention's email and push toggles, in that order; push is on (nothing saved yet) and can be switched.
        fun toggles() = host.nodes(merged = true).filter { SemanticsProperties.ToggleableState in it.config }
        val home = app.getString(com.norletix.go.features.notifications.presentation.settings.R.string.features_notifications_presentation_settings_notification_title)
        fun mention() = host.texts().any { it.startsWith("Comment Mention") }
        host.see { home in host.texts() && collaboration in host.texts() }
        // A tap made before the home screen collects its effects is dropped: tapped again while the home screen alone shows.
        host.see {
            if (home in host.texts() && !mention()) { host.click(collaboration); host.settle(1_000) }
            mention() && toggles().size == 2
        }
        fun push() = toggles().last()
        assertTrue(push().config[SemanticsProperties.ToggleableState] == ToggleableState.On && SemanticsProperties.Disabled !in push().config)
        push().config[SemanticsActions.OnClick].action!!.invoke()
        host.see { push().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        val stored = server.get("api/v2/notification_settings") // the seed user's notification settings as the stand-in keeps them
        assertTrue(stored, Regex("\"watch_comment_mention_push_mobile\"\\s*:\\s*false").containsMatchIn(stored))
    }

    /** Settings -> Notifications -> Vehicles -> Automatic watching: each of the category's extra settings is listed once. */
    @Test
    @Config(qualifiers = "h1600dp") // a tall screen: every row of the list is laid out
    fun automaticWatchingListsEachSettingOnce() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() } // the seed plus a vehicle category in the notification schema
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"notification_settings\": { \"schema\": []",
            """"notification_settings": { "schema": [ { "top_level_toggle_key": "watch_vehicle_module", "label": "watch_vehicle_module" } ]""").also { check("watch_vehicle_module" in it) })
        ApiServerProcess.start(seed = seed).use { fleet ->
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            StartScreens.startSignedIn(host, fleet.url)
            host.start(ContactsActivity.newIntentListing(app))
            host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
            val notifications = app.getString(R.string.fragment_settings_notifications)
            host.see { notifications in host.texts() }
            host.click(notifications)
            val vehicles = app.getString(com.norletix.go.features.notifications.presentation.settings.R.string.features_notifications_presentation_settings_vehicles)
            val watching = app.getString(com.norletix.go.features.notifications.presentation.settings.R.string.features_notifications_presentation_settings_automatic_watching)
            fun tappable(label: String) = host.nodes(merged = true).any { n ->
                SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }.trim() == label
            }
            host.see { tappable(vehicles) }
            // A tap made before a screen collects its effects is dropped: tapped again while its row still shows.
            host.see { if (watching !in host.texts() && tappable(vehicles)) { host.click(vehicles); host.settle(1_000) }; watching in host.texts() }
            val first = "Watch all new vehicles"
            host.see { if (host.texts().none { it.startsWith(first) } && tappable(watching)) { host.click(watching); host.settle(1_000) }; host.texts().any { it.startsWith(first) } }
            host.settle(1_000)
            val rows = host.nodes(merged = true).count { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == first } }
            assertEquals(host.texts().toString(), 1, rows)
        }
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
