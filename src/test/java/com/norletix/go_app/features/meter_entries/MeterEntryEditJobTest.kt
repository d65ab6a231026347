package com.norletix.go_app.features.meter_entries

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.VehiclesActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A meter entry opened from a vehicle's meter history, dated today, edited through its detail's Edit item: stored on the server and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class MeterEntryEditJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun editAMeterEntry() {
        // The framework reads Robolectric's clock (near 1970), the app's Date() the real one: today must be today for both.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - android.icu.util.Calendar.getInstance().timeInMillis))
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 3","meter_unit":"mi"}}"""))!!.groupValues[1]
        val entryId = id.find(server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":31000,"date":"${java.time.LocalDate.now()}"}}"""))!!.groupValues[1]
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 3" in host.texts() }); host.click("Van 3")
        val history = app.getString(R.string.fragment_vehicle_overview_meter_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { history in host.texts() }); host.click(history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { laidOut(); host.texts().any { it.endsWith("31,000 mi") } })
        host.click(host.texts().first { it.endsWith("31,000 mi") })
        assertTrue(host.describe() + host.texts(), host.waitUntil { laidOut(); "MeterEntryDetailFragment" in host.describe() && "31,000" in host.texts() })
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SAVE" in host.texts() })
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("31050"))
        host.pump(); host.click("SAVE")
        assertTrue(host.describe() + host.texts(), host.waitUntil { laidOut(); "SAVE" !in host.texts() && "31,050" in host.texts() })
        val stored = get("api/v1/meter_entries/$entryId")
        assertTrue(stored, Regex("\"value\":31050[,}]").containsMatchIn(stored))
    }
    /** Robolectric draws no frames, so Compose lays out changes only when asked (harness gap). */
    private fun laidOut() {
        fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        host.frontWindows().flatMap(::all).filter { it.javaClass.simpleName == "AndroidComposeView" }.forEach { it.javaClass.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(it, true) }
    }
    private fun get(path: String): String {
        val token = Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(server.post("oauth/token", """{"grant_type":"password","login":"demo","password":"demo-password"}"""))!!.groupValues[1]
        return (java.net.URL(server.url + path).openConnection() as java.net.HttpURLConnection).apply { setRequestProperty("Authorization", "Bearer $token") }
            .inputStream.bufferedReader().readText()
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
