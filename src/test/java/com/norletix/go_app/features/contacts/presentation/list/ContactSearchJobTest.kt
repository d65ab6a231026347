/*
 * Two end-to-end tests run the signed-in app against a local API server, reaching Contacts from
 * the Browse tab. One searches "sam" so that two contacts narrow to one, then opens its overview,
 * retrying the tap if the list stays up. The other fills a new contact form, closes the server so
 * the save fails, and checks that the form still shows as a new-contact form. Compose nodes are
 * driven through their semantics actions rather than touch events.
 */
package com.norletix.go_app.features.contacts.presentation.list

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse -> Contacts -> search: the list narrows to the contact whose name holds the query, and that row opens its overview. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], qualifiers = "h1200dp") // a tall screen: Browse shows its contacts row
class ContactSearchJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    /**
     * The step label goes first in the failure message, so a timeout names the stage that stalled.
     */
    private fun waitFor(what: String, done: () -> Boolean) = assertTrue(what + host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * The search bar input, found by test tag; null until the search bar is opened.
     */
    private fun field() = host.nodeWithTag("FLSearchBarInputTextFieldTestTag")
    @Test
    fun aSearchFindsOneOfTwoContactsByName() {
        // A second contact, so the search has one to leave out.
        server.post("api/v1/contacts", """{"contact":{"first_name":"Sam","last_name":"Shopkeep"}}""")
        StartScreens.startSignedIn(host, server.url)
        // Selecting the bottom navigation item switches to the Browse tab.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val contacts = app.getString(R.string.fragment_browse_contacts)
        waitFor("browse ") { contacts in host.texts() }; host.click(contacts)
        waitFor("list ") { host.texts().containsAll(listOf("Dana Driver", "Sam Shopkeep")) }
        // Among clickable merged nodes whose top lies above 64 in root coordinates, the one with
        // the largest left edge is taken, which is the search icon to the right of back. If none
        // match, maxBy throws.
        host.nodes(merged = true).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < 64f } // the top bar: back, then the unlabelled search icon
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        waitFor("search field ") { field() != null }
        // SetText writes the query as typed input, without a keyboard.
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("sam")); host.pump()
        // Both sides are checked: the match is shown and the other contact is gone.
        waitFor("found ") { "Sam Shopkeep" in host.texts() && "Dana Driver" !in host.texts() }
        // The overview is recognised by a text starting with the name plus one starting with the
        // photos label. The no-group header marks that the overview is already up. Starting tapped
        // at 0 lets the first retry fire at once.
        val photos = app.getString(R.string.photos_plain_text); val header = app.getString(R.string.fragment_contact_overview_no_group); var tapped = 0L
        // Since && binds tighter than ||, the condition is (name and photos) || false.also{...}.
        // The also block only ever adds false, but each poll runs it as a side effect.
        waitFor("opened ") { host.texts().any { it.startsWith("Sam Shopkeep") } && host.texts().any { it.startsWith(photos) } || false.also { // still on the list alone a while after a tap: tap again, as a user would
            // A retry needs three things: no header yet, the name still listed, and more than 3000
            // ms since the last tap. For example, a tap at t=0 allows the next one from t=3001 on.
            if (header !in host.texts() && "Sam Shopkeep" in host.texts() && System.currentTimeMillis() - tapped > 3000) { host.click("Sam Shopkeep"); tapped = System.currentTimeMillis() } } }
    }
    @Test
    fun aNewContactWhoseSaveFailsStaysANewContactForm() {
        StartScreens.startSignedIn(host, server.url)
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        val contacts = app.getString(R.string.fragment_browse_contacts)
        waitFor("browse ") { contacts in host.texts() }; host.click(contacts)
        // Waits for both the list and the add button's tagged node.
        waitFor("list ") { "Dana Driver" in host.texts() && host.nodeWithTag("contacts_list_view.fab.add") != null }
        // Walks up from the tagged node to the first ancestor with an OnClick action, so the click
        // reaches the clickable parent even when the tag sits on a child. If no ancestor
        // qualifies, first throws.
        generateSequence(host.nodeWithTag("contacts_list_view.fab.add")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke(); host.pump()
        val newHeader = app.getString(R.string.name_plain_text); val changePhoto = app.getString(R.string.change_photo)
        // The new form is recognised by its name header and a TextFormInput_value field.
        waitFor("new form ") { newHeader in host.texts() && host.nodeWithTag("TextFormInput_value") != null }
        host.setText("TextFormInput_value", "Sam")
        // The port is kept so finally can restart the server where the signed-in app, and later
        // tests, expect it.
        val port = server.port; server.close() // the server goes away: the save fails
        try {
            host.click(app.getString(R.string.generic_save_button_title))
            waitFor("save failed ") { app.getString(R.string.fragment_fuel_entry_form_error_title_message) in host.texts() }
            val editHeader = app.getString(R.string.name_and_photo)
            // Each visible text is searched for the edit form's header and change-photo label, so
            // a longer text containing either still counts as turned.
            assertTrue("the form turned into an edit form " + host.texts(), host.texts().none { editHeader in it || changePhoto in it })
        } finally { server = ApiServerProcess.start(port) }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
