/*
 * Checks the contacts screens in the signed-in app: the listing shows Dana Driver, and an overview
 * opened with a handed-over Contact shows that contact and opens PhotosActivity from its photos
 * row. Navigating to the tab's contacts destination offers Edit, which leads to a form offering
 * Save. Dana Driver is never posted by these tests, so that contact comes from what the server
 * already holds.
 */
package com.norletix.go_app.features.contacts

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.launcher.ApiServerProcess
import com.norletix.go_app.models.contact.Contact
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

/** The side menu's contacts screen (ContactsActivity, a RootActivity) in the signed-in app: the account's contacts, one contact's overview. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactsActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)

    @After
    fun endProcess() = AppHost.endProcess()

    @Test
    fun listsTheAccountsContacts() {
        StartScreens.startSignedIn(host, server.url)

        host.start(ContactsActivity.newIntentListing(app))
        // The contact must appear without any seeding here.
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Dana Driver" in host.texts() })
    }

    /** A contact handed over by another screen (a watcher list's tap) opens on its overview, whose photos row goes on. */
    @Test
    fun overviewShowsTheContactHandedOver() {
        StartScreens.startSignedIn(host, server.url)

        // The Contact object itself goes into the intent, so the overview opens without a tap in
        // the listing.
        host.start(ContactsActivity.newIntentOverview(app, Contact(id = 1, firstName = "Dana", lastName = "Driver", name = "Dana Driver")))
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.activity is ContactsActivity && "Dana Driver" in host.texts() })

        // Its photos row opens the contact's photos.
        val photos = app.getString(R.string.fragment_contact_overview_photos)
        // The RecyclerViews are captured once, before the wait, and scrolled to their ends on each
        // poll so the photos row gets laid out.
        val rows = host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().toList()
        assertTrue(host.describe() + host.texts(), host.waitUntil { rows.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; photos in host.texts() })
        // The label's TextView may not be clickable itself, so the loop climbs its parents to the
        // first view with a click listener. A row with no such ancestor ends in a cast failure at
        // the root.
        var row: View = host.activity.window.decorView.allViews.first { it is TextView && it.text.toString() == photos && it.isShown }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Tapping the row must start PhotosActivity.
        assertTrue(host.describe(), host.waitUntil { host.activity is PhotosActivity })
    }

    /** The tab screen's contacts (ContactsFragment): a contact the user may change offers Edit in its overview's bar, which opens its form (whose bar offers Save). */
    @Test
    fun overviewOffersEditThatOpensTheForm() {
        StartScreens.startSignedIn(host, server.url)

        // Navigating straight to contactsFragment skips the tab's listing. The bundle gives the
        // contact's id and name, with viewComments and viewDetails off.
        val navHost = (host.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.contactsFragment, bundleOf("id" to 1, "name" to "Dana Driver", "viewComments" to false, "viewDetails" to false))
        val edit = app.getString(R.string.edit_plain_text)
        // The name is matched as part of a text, since a shown text may hold more than the name.
        // Edit must be in the bar as well.
        host.see("overview ") { host.texts().any { "Dana Driver" in it } && edit in host.texts() }
        host.click(edit)
        val save = app.getString(R.string.generic_save_button_title)
        // The form is recognised by its Save title, and Edit must be gone from the bar.
        host.see("form ") { save in host.texts() && edit !in host.texts() }
    }

    companion object {
        private lateinit var server: ApiServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The key store is installed before the shared server starts for the class.
            DeviceKeyStore.install()
            server = ApiServerProcess.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }
}
