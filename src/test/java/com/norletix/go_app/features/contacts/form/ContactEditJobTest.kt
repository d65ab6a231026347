/*
 * Two tests run on the signed-in app against one local API server per class. The first opens Dana
 * Driver's overview, edits the email and first name in the contact form, saves, and expects the
 * overview to show both changes. The second posts a contact with empty names and checks that it is
 * listed beside the others. A contact posted to the shared server stays there for any test that
 * runs later in the class.
 */
package com.norletix.go_app.features.contacts.form

import android.app.Application
import android.view.*
import android.widget.*
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contacts list -> a contact's overview -> Edit: the contact form saves a new email and first name, which the overview, back again, shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class ContactEditJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    /**
     * Waits until a shown view with the id exists before clicking, then pumps so the click takes
     * effect before the next step.
     */
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }
    /**
     * Waits for the text to be on screen before clicking it.
     */
    private fun tap(text: String) { check { text in host.texts() }; host.click(text) }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aContactIsEditedFromItsOverview() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        tap("Dana Driver")
        check { "ContactOverviewFragment" in host.describe() }
        tap(R.id.detail_menu_btn_edit)
        check { "ContactFormFragment" in host.describe() && "Dana" in host.texts() }
        // Fields are addressed by their label strings from resources, not by view id.
        host.type(app.getString(R.string.fragment_contact_form_email), "dana@example.test")
        host.type(app.getString(R.string.fragment_contact_form_first_name), "Dina"); tap(R.id.menu_item_save)
        check { "ContactOverviewFragment" in host.describe() && "dana@example.test" in host.texts() && "Dina Driver" in host.texts() } // the name rebuilt
    }

    @Test
    fun aContactWithoutANameIsListed() {
        // Posted before sign-in, so the first list load already holds the nameless contact.
        server.post("api/v1/contacts", """{"contact":{"first_name":"","last_name":"","email":"nameless@example.test"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        check { "Dana Driver" in host.texts() && "nameless@example.test" in host.texts() } // the nameless row binds with the others
    }


    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * The key store is installed before the server starts, and the server lives for all tests
         * in the class.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
