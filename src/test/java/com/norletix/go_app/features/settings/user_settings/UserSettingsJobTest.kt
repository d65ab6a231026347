package com.norletix.go_app.features.settings.user_settings

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings -> User settings: the user's settings loaded from the server; Light picked on the appearance screen and a fuel economy unit in its list, saved to the server and the device. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class UserSettingsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() { AppHost.endProcess(); AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) } // the saved appearance sets the process's night mode
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    private fun shows(text: String) = host.texts().any { text in it } // a row's title and value read as one
    private fun tap(text: String) { expect { shows(text) }; host.nodes(merged = true).firstOrNull { OnClick in it.config && it.config.getOrNull(Text).orEmpty().any { t -> text in t.text } }?.run { config[OnClick].action!!.invoke(); host.pump() } ?: host.click(text) }
    private fun stored() = server.get("api/v1/settings/me")
    @Test fun appearanceAndFuelUnitsAreSaved() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        expect { host.activity is SettingsActivity }; tap(app.getString(R.string.fragment_settings_user_settings))
        val fuelUnits = app.getString(R.string.fragment_user_settings_form_fuel_economy_units) // shown once the settings came
        expect { shows(fuelUnits) && shows(app.getString(R.string.fragment_user_settings_form_appearance_value_system)) }
        val light = app.getString(R.string.fragment_user_settings_form_appearance_value_light); var at = 0L
        expect { shows(light) || false.also { if (System.currentTimeMillis() - at > 3_000) { at = System.currentTimeMillis(); tap(app.getString(R.string.fragment_user_settings_form_appearance)) } } } // a first tap as the form loaded was seen to go untaken on a loaded machine: tapped again, as a user would
        tap(light); tap("Done")
        expect { shows(fuelUnits) && shows(app.getString(R.string.fragment_user_settings_form_appearance_value_light)) }
        tap(fuelUnits); tap("MPG (UK)"); tap("Menu item selectable done")
        expect { shows(fuelUnits) && shows("MPG (UK)") }
        tap(app.getString(R.string.save)) // back to Settings once saved
        expect { "UserSettingsFragment" !in host.describe() && app.getString(R.string.fragment_settings_user_settings) in host.texts() }
        assertTrue(stored(), "\"fuel_economy_units\":\"mpg_uk\"" in stored() && SessionService(app).getAppearance() == "LIGHT")
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
