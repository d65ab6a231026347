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

/** A past meter reading edited from its detail to a value below the vehicle's current one: the low-meter alert's Void marks it void, and Save stores it so. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class MeterEntryVoidJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun voidAPastReading() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - android.icu.util.Calendar.getInstance().timeInMillis))
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        // The vehicle's current reading (today's, 52,000) is above the past one edited: the form alerts a low meter.
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"Van 8","meter_unit":"mi","current_meter_date":"${java.time.LocalDate.now()}"}}"""))!!.groupValues[1]
        val entryId = id.find(server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":41000,"date":"${java.time.LocalDate.now().minusDays(30)}"}}"""))!!.groupValues[1]
        server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":52000,"date":"${java.time.LocalDate.now()}"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { "Van 8" in host.texts() }); host.click("Van 8")
        val history = app.getString(R.string.fragment_vehicle_overview_meter_history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { history in host.texts() }); host.click(history)
        assertTrue(host.describe() + host.texts(), host.waitUntil { laidOut(); host.texts().any { it.endsWith("41,000 mi") } })
        host.click(host.texts().first { it.endsWith("41,000 mi") })
        assertTrue(host.describe() + host.texts(), host.waitUntil { laidOut(); "MeterEntryDetailFragment" in host.describe() && "41,000" in host.texts() })
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SAVE" in host.texts() })
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("41200"))
        host.pump(); host.click("SAVE")
        val void = app.getString(R.string.fragment_meterable_form_void).uppercase()
        assertTrue(host.describe() + host.texts(), host.waitUntil { void in host.texts() }); host.click(void)
        assertTrue(host.describe() + host.texts(), host.waitUntil { void !in host.texts() && "SAVE" in host.texts() }); host.click("SAVE")
        assertTrue(host.describe() + host.texts(), host.waitUntil { laidOut(); "MeterEntryFormFragment" !in host.describe() })
        val stored = get("api/v1/meter_entries/$entryId")
        assertTrue(stored, Regex("\"value\":41200[,}]").containsMatchIn(stored) && Regex("\"void\":true[,}]").containsMatchIn(stored))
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
