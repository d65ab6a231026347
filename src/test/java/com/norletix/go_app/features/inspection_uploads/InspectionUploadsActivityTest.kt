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
import com.norletix.go_app.R
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.inspections.form.InspectionFormFragment
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.launcher.*
import java.net.URL
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An inspection submitted offline waits in the uploads list behind TabActivity's offline banner, and is sent once the device is online again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class InspectionUploadsActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun top() = (host.activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull()
    private fun tap(label: String) = assertTrue(host.texts().toString(), host.waitUntil { label in host.texts() }).also { host.click(label) }
    private fun stored(): String = server.post("oauth/token", """{"grant_type":"password","login":"demo","password":"demo-password"}""").let { grant ->
        URL(server.url + "api/v1/submitted_inspection_forms").openConnection().apply { setRequestProperty("Authorization", "Bearer " + Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(grant)!!.groupValues[1]) }.getInputStream().bufferedReader().readText() }
    private fun online(on: Boolean) { // the (cellular) network loses or regains its transport and internet; its callbacks hear it
        val cm = app.getSystemService(ConnectivityManager::class.java)!!; val network = cm.activeNetwork!!; val caps = cm.getNetworkCapabilities(network)!!
        shadowOf(caps).apply { if (on) addTransportType(TRANSPORT_CELLULAR) else listOf(TRANSPORT_CELLULAR, TRANSPORT_WIFI).forEach { removeTransportType(it) } }
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).apply { if (on) addCapability(it) else removeCapability(it) } }
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.forEach { if (on) { it.onAvailable(network); it.onCapabilitiesChanged(network, caps) } else it.onLost(network) }
    }
    @Test
    fun offlineInspectionIsListedThenSent() {
        server.post("api/v1/vehicles", """{"vehicle":{"name":"Truck 9"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(InspectionsActivity.newIntentSelect(app))
        tap("Daily Pre-Trip"); tap("Truck 9")
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment })
        tap(app.getString(R.string.fragment_inspection_form_overview_start_inspection))
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormFragment && "Brakes" in host.texts() })
        host.activity.findViewById<View>(R.id.inspection_item_pass_fail_na_btn_pass)!!.performClick()
        host.activity.findViewById<EditText>(R.id.inspection_item_meter_entry_et_primary)!!.apply { requestFocus(); setText("12345"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        host.settle(1000)
        online(false) // the signal drops before the driver submits
        tap("Menu item submit")
        assertTrue(host.describe(), host.waitUntil { top() is InspectionFormOverviewFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(app.getString(R.string.ok_plain_text)) // "stored for later"
        host.activity.finish() // back out of Start Inspection to the tab screen, whose banner opens the uploads list
        assertTrue(host.describe(), host.waitUntil { host.activity is TabActivity })
        val pending = app.getString(R.string.activity_base_inspection_submissions_pending_format, 1)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { pending in it } })
        host.click(host.texts().first { pending in it })
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.texts().any { "Truck 9" in it } }) // the queued form's row
        online(true)
        assertTrue(stored(), host.waitUntil(60_000) { "\"vehicle_name\":\"Truck 9\"" in stored() })
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
