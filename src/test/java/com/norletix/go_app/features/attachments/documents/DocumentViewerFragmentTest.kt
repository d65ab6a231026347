/*
 * Seeds the server with a piece of equipment and a stored PDF document, signs in, and goes from
 * the Browse tab to Equipment, then Drill 7, then its Documents row. It then taps the listed
 * document and checks that the app started a chooser for a PDF. The server runs once per class,
 * from the companion's BeforeClass, and each test reaches it through the host's signed-in start.
 * Each step waits on host.waitUntil, and a failed step reports host.describe() and the screen's
 * texts.
 */
package com.norletix.go_app.features.attachments.documents

import androidx.core.view.allViews
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norletix.go_app.R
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
import org.robolectric.annotation.Config

/** Documents from a record's detail (the equipment's Document row): its document list, a document handed to a viewer app. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class DocumentViewerFragmentTest {
    private val app: android.app.Application = ApplicationProvider.getApplicationContext()
    /**
     * The host drives every screen of the test through this Robolectric application.
     */
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun equipmentDocumentsListAndOpenADocument() {
        // The equipment is posted before the document because the document below points at
        // documentable_id 1 with type Equipment.
        server.post("api/v1/equipments", """{"equipment":{"name":"Drill 7","equipment_status_id":1}}""")
        // The document's file is stored first, as an upload, so the viewer's download finds it.
        fun field(json: String, name: String) = Regex("\"$name\"\\s*:\\s*\"([^\"]+)\"").find(json)!!.groupValues[1]
        // The policy response's "policy" and "signature" strings become the store call's query
        // parameters, and field() pulls each one out by key. If a key is absent, the !! fails the
        // test right at that step.
        val policy = server.post("api/v1/uploads/policies", "{}")
        // The stored file's "url" from the upload response becomes the document's file_url.
        val fileUrl = field(server.post("api/store/S3?policy=${field(policy, "policy")}&signature=${field(policy, "signature")}&filename=manual.pdf", "%PDF-1.4"), "url")
        server.post("api/v1/documents", """{"document":{"name":"manual.pdf","file_name":"manual.pdf","documentable_id":1,"documentable_type":"Equipment","file_url":"$fileUrl","file_mime_type":"application/pdf"}}""")
        StartScreens.startSignedIn(host, server.url)
        // Setting selectedItemId switches the bottom navigation to the Browse tab, as a tap on its
        // item would.
        host.activity.requireViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.browseFragment
        host.waitUntil { app.getString(R.string.fragment_browse_equipment) in host.texts() }
        host.click(app.getString(R.string.fragment_browse_equipment))
        host.waitUntil { "Drill 7" in host.texts() }
        host.click("Drill 7")
        val docs = app.getString(R.string.document_plain_text)
        // On each poll every RecyclerView is scrolled to its last item, so a row further down,
        // such as Documents, gets laid out and its text shows up in host.texts().
        assertTrue(host.describe() + host.texts(), host.waitUntil {
            host.activity.window.decorView.allViews.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            docs in host.texts()
        })
        host.click(docs)
        // The list is checked by the fragment's name in host.describe() and by the document's name
        // among the texts.
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.describe().contains("RemoteDocumentListFragment") && "manual.pdf" in host.texts() })
        // The viewer fetches the file and hands it to the device's viewer apps (a chooser).
        // Tapped without a turn of the host, whose turn would take the chooser for one of the app's activities.
        host.frontWindows().flatMap { host.descendants(it) }.first { it is android.widget.TextView && it.text.toString() == "manual.pdf" && it.isShown }
            .let { v -> generateSequence(v) { it.parent as? android.view.View }.first { it.isClickable }.performClick() }
        // The chooser comes only after the file is fetched, so the loop waits up to 30 seconds.
        // Each round advances the main looper by one 16 ms frame and sleeps 10 ms of real time.
        // peekNextStartedActivity leaves the intent in place for the read below.
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            Thread.sleep(10)
        }
        val chooser = shadowOf(app).peekNextStartedActivity()
        // The intent must be a chooser, and its clip data must describe the file as
        // application/pdf.
        assertTrue("$chooser", chooser?.action == android.content.Intent.ACTION_CHOOSER && chooser.clipData?.description?.getMimeType(0) == "application/pdf")
    }
    companion object {
        /**
         * One server is shared by every test in the class and lives from BeforeClass to
         * AfterClass.
         */
        private lateinit var server: ApiServerProcess
        /**
         * The key store is installed before the server starts.
         */
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
