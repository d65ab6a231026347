/*
 * Drives the RootActivity screens through AppHost against an API server process that is started
 * once for the class, after DeviceKeyStore is installed. Each test signs in, starts the contacts
 * list, and then works the side menu: it selects every item in turn, confirms log out, or checks
 * the drawer's lock after a contact's overview has been popped. AppHost.endProcess runs after
 * every test.
 */
package com.norletix.go_app.features.root

import android.app.Application
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.features.home.HomeActivity
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.features.work_orders.WorkOrdersActivity
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.launcher.AppHost
import com.norletix.go_app.launcher.DeviceKeyStore
import com.norletix.go_app.launcher.StartScreens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The side menu of the RootActivity screens opens each screen it names (the lists, and Home its side-menu home), in place of the one showing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RootActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun sideMenuOpensEachListScreen() {
        // Each test signs in against this class's server, then starts the contacts list as the
        // screen the side menu is used from.
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))

        // Every item is performed from whatever screen the previous one opened, so the order
        // matters; contacts comes after leaving contacts, so each step is a real switch.
        for ((item, screen) in listOf(
            R.id.menu_side_navigation_vehicles to VehiclesActivity::class.java,
            R.id.menu_side_navigation_issues to IssuesActivity::class.java,
            R.id.menu_side_navigation_work_orders to WorkOrdersActivity::class.java,
            R.id.menu_side_navigation_contacts to ContactsActivity::class.java,
            R.id.menu_side_navigation_home to HomeActivity::class.java,
        )) {
            // Fires the menu item's action directly, without opening the drawer first.
            host.activity.requireViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
            // Waits until the front activity has the expected class and is not finishing.
            assertTrue(host.describe(), host.waitUntil { host.activity.javaClass == screen && !host.activity.isFinishing })
        }
    }

    @Test
    fun sideMenuLogOutConfirmedEndsTheSession() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        // false opens the drawer without animation, so one pump leaves it settled before the log
        // out item is clicked.
        host.activity.requireViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        host.pump()
        host.click(app.getString(R.string.fragment_settings_log_out))
        host.see { app.getString(R.string.dialog_logout_message) in host.texts() }
        // The confirm button is looked up only in the front-most window, which is the log out
        // dialog.
        host.descendants(host.frontWindows().last()).first { it is Button && it.text == app.getString(R.string.dialog_logout_log_out) }.performClick()
        // Ending the session returns to the login activity with its username field shown.
        host.see { host.activity.javaClass.name == StartScreens.LOGIN_ACTIVITY && host.nodeWithTag(StartScreens.USERNAME_FIELD) != null }
        // A new SessionService reads the stored session, so this checks what was saved rather than
        // an in-memory flag.
        assertFalse(SessionService(app).isLoggedIn())
    }

    @Test
    fun backFromAContactLetsTheSideMenuSwipeOpenAgain() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        host.see { "Dana Driver" in host.texts() }
        host.click("Dana Driver") // its overview goes on the back stack, and the side menu is locked closed over it
        val contacts = host.activity as ContactsActivity
        // Waits until the overview has been pushed, so the back press below pops it and does not
        // leave the list.
        host.see { contacts.supportFragmentManager.backStackEntryCount == 1 }
        contacts.onBackPressed()
        host.see { contacts.supportFragmentManager.backStackEntryCount == 0 && "Dana Driver" in host.texts() }
        // After the pop, the drawer's start edge is unlocked again, so it can be swiped open.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, contacts.requireViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(GravityCompat.START))
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The key store is installed before the server starts.
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
