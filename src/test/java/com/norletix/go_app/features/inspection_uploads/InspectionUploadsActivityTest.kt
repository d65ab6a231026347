package com.norletix.go_app.features.inspection_uploads
import android.app.Application
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.inspections.form.InspectionFormFragment
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.launcher.*
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlin.concurrent.thread
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An inspection whose upload waits (offline) or failed (server unreachable) is listed behind TabActivity's banner, and is sent once online again or retried. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class InspectionUploadsActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun top() = (host.activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull()
    private fun tap(label: String) = assertTrue(host.texts().toString(), host.waitUntil { label in host.texts() }).also { host.click(label) }
    private fun stored() = server.get("api/v1/submitted_inspection_forms")
    private fun online(on: Boolean) { // the (cellular) network loses or regains its transport and internet; its callbacks hear it
        val cm = app.getSystemService(ConnectivityManager::class.java)!!; val network = cm.activeNetwork!!; val caps = cm.getNetworkCapabilities(network)!!
        shadowOf(caps).apply { if (on) addTransportType(TRANSPORT_CELLULAR) else listOf(TRANSPORT_CELLULAR, TRANSPORT_WIFI).forEach { removeTransportType(it) } }
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).apply { if (on) addCapability(it) else removeCapability(it) } }
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.forEach { if (on) { it.onAvailable(network); it.onCapabilitiesChanged(network, caps) } else it.onLost(network) }
    }
    /** Starts the seed form for a new vehicle [name], answers its items and submits it; [beforeSubmit] runs first. */
    private fun submitInspection(url: String, name: String, beforeSubmit: () -> Unit) {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"$name"}}""")
        StartScreens.startSignedIn(host, url)
        host.start(InspectionsActivity.newIntentSelect(app))
        tap("Daily Pre-Trip"); tap(name)
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment })
        tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormFragment && "Brakes" in host.texts() })
        host.activity.findViewById<View>(R.id.inspection_item_pass_fail_na_btn_pass)!!.performClick()
        host.activity.findViewById<EditText>(R.id.inspection_item_meter_entry_et_primary)!!.apply { requestFocus(); setText("12345"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        host.settle(1000)
        beforeSubmit()
        tap("Menu item submit")
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    /** Backs out of Start Inspection to the tab screen, whose banner opens the uploads list, and waits for [name]'s row. */
    private fun openUploads(name: String) {
        host.activity.finish()
        assertTrue(host.describe(), host.waitUntil { host.activity is TabActivity })
        val pending = app.getString(R.string.activity_base_inspection_submissions_pending_format, 1)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { pending in it } })
        host.click(host.texts().first { pending in it })
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { name in it } }) // the queued form's row
    }
    /**
     * Waits for what the driver sees once [name]'s upload has gone through: its row leaves the list (the app drops the
     * local copy after the server took it, at the end of the upload's work), then checks the server holds it.
     */
    private fun sent(name: String) {
        if (!host.waitUntil(60_000) { app.getString(R.string.fragment_inspection_uploads_list_empty_message) in host.texts() }) // still listed: its work's states tell why
            fail(host.texts().toString() + WorkManager.getInstance(app).getWorkInfosByTag("TAG_INSPECTION_UPLOAD").get().map { "${it.tags.first { t -> "." in t }.substringAfterLast('.')} ${it.state} ${it.runAttemptCount}" })
        assertTrue(stored(), "\"vehicle_name\":\"$name\"" in stored())
    }
    @Test
    fun offlineInspectionIsListedThenSent() {
        submitInspection(server.url, "Truck 9") { online(false) } // the signal drops before the driver submits
        tap(app.getString(R.string.ok_plain_text)) // "stored for later"
        openUploads("Truck 9")
        online(true)
        sent("Truck 9")
    }
    /** A waiting upload's View opens its local submission with its answers; its Delete drops it, and the server never gets it. */
    @Test
    fun waitingUploadIsViewedThenDeleted() {
        submitInspection(server.url, "Bus 2") { online(false) }
        tap(app.getString(R.string.ok_plain_text))
        openUploads("Bus 2")
        host.click(host.texts().first { "Bus 2" in it })
        tap(app.getString(R.string.details_plain_text))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SubmittedInspectionFormDetailFragment" in host.describe() && "Brakes" in host.texts() && "Pass" in host.texts() })
        host.click(host.texts().first { app.getString(R.string.activity_base_inspection_submissions_pending_format, 1) in it })
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { "Bus 2" in it } })
        host.click(host.texts().first { "Bus 2" in it })
        tap(app.getString(R.string.delete_plain_text))
        assertTrue(host.texts().toString(), host.waitUntil { app.getString(R.string.fragment_inspection_uploads_list_empty_message) in host.texts() })
        online(true); host.settle(3000)
        assertTrue(stored(), "Bus 2" !in stored())
    }
    /** The device is online but the server can't be reached: the upload fails (one retry), stays listed, and its Retry sends it. */
    @Test
    fun failedUploadIsRetriedFromTheList() {
        failedUpload("Van 4", app.getString(R.string.retry))
        sent("Van 4")
    }
    /** A failed upload's Edit reopens its form's overview for its vehicle in the tab screen's graph. */
    @Test
    fun failedUploadIsEditedFromTheList() {
        failedUpload("Van 7", app.getString(R.string.edit_plain_text))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "InspectionFormOverviewFragment" in host.describe() && "Daily Pre-Trip" in host.texts() })
    }
    /** Submits [name]'s inspection while the server can't be reached (the device online): it fails after one retry; then taps [option] on its row. */
    private fun failedUpload(name: String, option: String) {
        val relay = Relay(server.port).apply { up() }
        submitInspection("http://127.0.0.1:${relay.port}/", name) { relay.down() }
        assertTrue(host.describe(), host.waitUntil(90_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.activity_inspections_submission_failed) })
        relay.up()
        openUploads(name)
        // The row shows its error line once the list has the upload's finished work; a tap before that offers neither Retry nor Edit.
        val failed = app.getString(R.string.fragment_inspection_uploads_list_error, "")
        assertTrue(host.texts().toString(), host.waitUntil { host.texts().any { it.startsWith(failed) } })
        repeat(3) { if (option !in host.texts()) { host.click(host.texts().first { name in it }); host.waitUntil(5_000) { option in host.texts() } } }
        tap(option)
    }
    /** A way to the server the test can cut: a TCP relay on its own port; while down, connecting to it is refused. */
    private class Relay(private val to: Int) {
        val port = ServerSocket(0).use { it.localPort }
        private var listener: ServerSocket? = null
        private val open = Collections.synchronizedList(mutableListOf<Socket>())
        fun up() {
            val s = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress("127.0.0.1", port)) }.also { listener = it }
            thread(isDaemon = true) { while (!s.isClosed) runCatching { val a = s.accept(); val b = Socket("127.0.0.1", to); open += listOf(a, b); pipe(a, b); pipe(b, a) } }
        }
        fun down() { listener?.close(); synchronized(open) { open.forEach { runCatching { it.close() } }; open.clear() } }
        private fun pipe(from: Socket, to: Socket) = thread(isDaemon = true) { runCatching { from.getInputStream().copyTo(to.getOutputStream()) }; runCatching { from.close(); to.close() } }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
