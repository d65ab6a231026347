/*
 * Drives the signed-in app against a local API server process: the contacts list, Dana Driver's
 * overview, its edit form, the date of birth field, a DatePickerDialog and then save. The test
 * then reads the contact back from the server. The server starts once for the class after
 * DeviceKeyStore.install(), and every test ends the app process afterwards.
 */
package com.norletix.go_app.features.contacts.form

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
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
import org.robolectric.shadows.ShadowDialog

/** The contact form's date of birth, tapped: the date picker's chosen day, saved, is what the server stores. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h2000dp-port-xhdpi")
class ContactDatePickerJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    /**
     * On timeout the failure message carries host.describe() and the visible texts, so a failed
     * wait shows the screen it got stuck on.
     */
    private fun check(done: () -> Boolean) = assertTrue(host.describe() + host.texts(), host.waitUntil(done = done))
    /**
     * Searches every front window, not just the activity, and takes only a view that is shown,
     * skipping hidden copies with the same id.
     */
    private fun view(id: Int) = host.frontWindows().flatMap { it.allViews.toList() }.firstOrNull { it.id == id && it.isShown }
    /**
     * Waits for the view first, so a click never lands before the screen has it, then pumps before
     * the next step.
     */
    private fun tap(id: Int) { check { view(id) != null }; view(id)!!.performClick(); host.pump() }

    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun aBirthDateIsPickedAndSaved() {
        StartScreens.startSignedIn(host, server.url)
        host.start(ContactsActivity.newIntentListing(app))
        check { "Dana Driver" in host.texts() }; host.click("Dana Driver")
        check { "ContactOverviewFragment" in host.describe() }
        tap(R.id.detail_menu_btn_edit)
        val birth = app.getString(R.string.fragment_contact_form_date_of_birth)
        check { "ContactFormFragment" in host.describe() && "Dana" in host.texts() && birth in host.texts() }
        host.click(birth)
        // The as? cast lets the wait keep polling while some other dialog, or none, is the latest,
        // instead of throwing.
        check { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(1990, 2, 15) // March: the picker's months count from 0
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); host.pump()
        tap(R.id.menu_item_save)
        check { "ContactOverviewFragment" in host.describe() }
        // The contact is read back from the server, so the check covers what was sent, not just
        // what the form showed.
        val stored = server.get("api/v1/contacts/1")
        // The regex allows whitespace around the colon and leaves open what follows the day, so a
        // trailing time part would still match. Picker month 2 must arrive as 03.
        assertTrue(stored, Regex("\"birth_date\"\\s*:\\s*\"1990-03-15").containsMatchIn(stored))
    }

    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
