/*
 * Renames a contact's document through the app and checks both the list and the server's stored
 * copy. The test seeds one PDF document for Contact 1, signs in, and opens the contacts listing.
 * From there it goes to Dana Driver and that contact's Documents row, then uses the document's
 * more button, Edit, the form's name field and Save. The helpers expect and tap wrap
 * host.waitUntil, so each step polls until its condition holds and otherwise fails with a dump of
 * the screen.
 */
package com.norletix.go_app.features.attachments.documents.form

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.documents.DocumentsActivity
import com.norletix.go_app.features.contacts.ContactsActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A contact's documents (the contact overview's Documents row): a document's more menu -> Edit, its name changed in the form and saved to the server, the list showing it. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class DocumentEditJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * Fails the test with host.describe() and the visible texts when done never turns true within
     * host.waitUntil.
     */
    private fun expect(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Each poll scrolls every RecyclerView to its end before looking for the label, so rows below
     * the fold can be found. The click happens only after the label is seen.
     */
    private fun tap(label: String) { expect { host.activity.window.decorView.allViews.filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; label in host.texts() }; host.click(label) }
    /**
     * Returns the server's document list as raw text, which is checked with a substring below.
     */
    private fun stored() = server.get("api/v1/documents")
    @Test fun documentIsRenamed() {
        // The document belongs to the contact with id 1, and its file_url is built from the
        // running server's own URL.
        server.post("api/v1/documents", """{"document":{"name":"license.pdf","file_name":"license.pdf","documentable_id":1,"documentable_type":"Contact","file_url":"${server.url}uploads/1","file_mime_type":"application/pdf"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        tap("Dana Driver"); tap(app.getString(R.string.fragment_contact_overview_documents))
        expect { host.activity is DocumentsActivity && "license.pdf" in host.texts() }
        // requireViewById takes the first more button in the view tree. With one seeded document,
        // that is license.pdf's. pump lets the menu show before it is tapped.
        host.activity.requireViewById<View>(R.id.item_document_btn_more).performClick(); host.pump()
        tap(app.getString(R.string.edit_plain_text))
        // The EditText is looked up afresh on every call because the form's views appear only
        // after Edit. It is identified by its prefilled text, the current name.
        val name = { host.activity.window.decorView.allViews.filterIsInstance<EditText>().firstOrNull { it.text.toString() == "license.pdf" } }
        expect { "DocumentFormFragment" in host.describe() && name() != null }
        // The field is focused before the text is set, as a user's typing would be.
        name()!!.apply { requestFocus(); setText("Driver license") }; host.pump()
        tap(app.getString(R.string.save_plain_text))
        // The form must have closed and the list must show the new name before the server is
        // checked.
        expect { "DocumentFormFragment" !in host.describe() && "Driver license" in host.texts() }
        // The server must hold the new name, not only the screen.
        assertTrue(stored(), "\"name\":\"Driver license\"" in stored())
    }
    companion object { private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close() }
}
