/*
 * Drives the signed-in app end to end to attach a file to an equipment record. It seeds "Drill 8"
 * on the API server process, then walks Browse, the equipment list, the record and its Documents
 * row, and opens the add-document sheet. It answers the device's file chooser with a local PDF and
 * waits for the file name to be listed. It then checks the server's documents JSON: the owner type
 * must be Equipment, and its file_url must serve back the same bytes. The server runs once per
 * class, while each test's app process is ended after it.
 */
package com.norletix.go_app.features.attachments.documents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A document attached to a record (the equipment's Document row): the picker's Choose file, the device's file chooser answering with a file, uploaded and listed. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class DocumentAttachJobTest {
    private val app: android.app.Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun attachADocumentToEquipment() {
        // Posted before sign-in, so the equipment list fetched after startSignedIn already holds
        // "Drill 8".
        server.post("api/v1/equipments", """{"equipment":{"name":"Drill 8","equipment_status_id":1}}""")
        StartScreens.startSignedIn(host, server.url)
        // Setting selectedItemId switches to the Browse tab without a tap.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        host.waitUntil { app.getString(R.string.fragment_browse_equipment) in host.texts() }
        host.click(app.getString(R.string.fragment_browse_equipment))
        host.waitUntil { "Drill 8" in host.texts() }
        host.click("Drill 8")
        val docs = app.getString(R.string.document_plain_text)
        // The failure message joins the screen description and the visible texts, so a timeout
        // shows what was on screen instead.
        assertTrue(host.describe() + host.texts(), host.waitUntil {
            // Each pass scrolls every RecyclerView to its last item, so a row below the fold is
            // bound and its text reaches host.texts(); a RecyclerView without an adapter makes the
            // !! throw.
            host.activity.window.decorView.allViews.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            docs in host.texts()
        })
        host.click(docs)
        // The FAB must also be shown (visible along with its ancestors), not just present in the
        // view tree.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.describe().contains("RemoteDocumentListFragment") && host.activity.findViewById<View>(R.id.fab)?.isShown == true })
        host.activity.findViewById<View>(R.id.fab)!!.performClick(); host.pump()
        // The bottom sheet lives in its own window, so the front windows are searched rather than
        // the activity's view tree.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.frontWindows().any { it.findViewById<View>(R.id.dialog_bottom_sheet_add_document_btn_choose_file) != null } })
        // firstNotNullOf throws if no window holds the button; the wait above guarantees one does.
        host.frontWindows().firstNotNullOf { it.findViewById<View>(R.id.dialog_bottom_sheet_add_document_btn_choose_file) }.performClick()
        // The device's file chooser (no activity of the app's): the user picks a PDF.
        shadowOf(app).nextStartedActivity
        val chooser = shadowOf(host.activity).nextStartedActivityForResult
        // The intent must be ACTION_GET_CONTENT, a request to the device's content picker, not one
        // of the app's screens.
        assertTrue("$chooser", chooser?.intent?.action == Intent.ACTION_GET_CONTENT)
        // These known bytes are what the final check expects to fetch back from the stored
        // file_url.
        val file = java.io.File(app.filesDir, "invoice.pdf").apply { writeText("%PDF-1.4 invoice") }
        shadowOf(host.activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "invoice.pdf" in host.texts() })
        // stored on the equipment, its file uploaded through the upload policy and fetched back as sent
        val stored = server.get("api/v1/documents")
        // Takes the first file_url value from the raw JSON; it is null when absent, and the assert
        // then fails, printing the stored JSON.
        val url = Regex("\"file_url\":\"([^\"]+)\"").find(stored)?.groupValues?.get(1)
        // Passes only if the owner type is Equipment and fetching the URL returns exactly the
        // bytes written above.
        val got = url?.let { java.net.URL(it).readText() }; assertTrue("$stored $got", "\"documentable_type\":\"Equipment\"" in stored && got == "%PDF-1.4 invoice")
    }
    companion object {
        private lateinit var server: ApiServerProcess
        /**
         * The device key store is installed before the server process starts, once for every test
         * in the class.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
