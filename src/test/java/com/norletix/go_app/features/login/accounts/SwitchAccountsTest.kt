/*
 * Drives the whole app against a local API server process: a user with two accounts signs in,
 * picks one, opens Settings from the side navigation and switches to the other account. The server
 * starts once for the class, after DeviceKeyStore.install(), and closes after all tests. Each test
 * ends the app process. Success is read from Settings' own text: the first fleet name gives way to
 * the second once the account picker's result reaches Settings.
 */
package com.norletix.go_app.features.login.accounts

import android.app.Activity
import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.login.LoginActivity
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

/** A user of two accounts picks one at sign-in, then switches to the other from Settings -> Switch accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SwitchAccountsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()

    @Test
    fun settingsSwitchesToTheOtherAccount() {
        AppHost.pointAppAt(app, server.url)
        host.start()
        StartScreens.signIn(host, "morgan", "morgan-password")
        // This user's sign-in offers a choice of accounts, so the test waits until both account
        // names are on screen.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Local Fleet Owner" in host.texts() && "Second Fleet Owner" in host.texts() })
        host.click("Local Fleet Owner")
        // Choosing an account leads to the tab screen. The wait gets a longer limit of 60,000 ms.
        assertTrue(host.describe(), host.waitUntil(60_000) { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY })
        host.start(ContactsActivity.newIntentListing(app))
        // Fires the drawer's Settings item straight through the navigation menu, without opening
        // the drawer.
        host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_side_navigation_settings, 0)
        // "Local Fleet" is the chosen account's fleet as Settings shows it. The final check needs
        // this value to change.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is SettingsActivity && "Local Fleet" in host.texts() })
        // The switch-accounts row may sit off screen. The next line scrolls to each position in
        // turn and pumps after each, stopping once the row's text is rendered. Its result is not
        // checked.
        val switchAccounts = app.getString(R.string.fragment_settings_switch_accounts); val list = host.activity.requireViewById<RecyclerView>(R.id.fragment_settings_rv)
        (0 until list.adapter!!.itemCount).firstOrNull { list.scrollToPosition(it); host.pump(); switchAccounts in host.texts() }
        // Keeps the Settings instance from before the click, so it can later be compared by
        // identity and handed the picker's result.
        val settings = host.activity.also { host.click(switchAccounts) }
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is LoginActivity && "Second Fleet Owner" in host.texts() })
        val accounts = host.activity.also { host.click("Second Fleet Owner") }
        // Picking the second account must finish the picker with RESULT_OK and bring back that
        // same Settings instance, not a new one.
        assertTrue(host.describe(), host.waitUntil(60_000) { shadowOf(accounts).resultCode == Activity.RESULT_OK && host.activity === settings })
        // Pairs RESULT_OK with the intent Settings itself started for a result, so Settings
        // handles it as the picker's answer.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) // the host delivers no results
        // Scrolls back to the first rows, where the fleet name was read before the switch.
        list.scrollToPosition(0)
        // The switch counts only if the second fleet shows and the first no longer does.
        assertTrue(host.texts().toString(), host.waitUntil { "Second Fleet" in host.texts() && "Local Fleet" !in host.texts() })
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
