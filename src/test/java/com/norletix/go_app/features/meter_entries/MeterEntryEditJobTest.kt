package com.norletix.go_app.features.meter_entries

import android.app.Application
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
import java.time.LocalDate

/** A meter entry opened from a vehicle's meter history and edited through its detail's Edit item: stored on the server and shown; or, edited below the vehicle's current reading, voided from the low-meter alert; or, above its daily maximum, refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
class MeterEntryEditJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    @Test
    fun editAMeterEntry() {
        val entryId = openEditForm("Van 3", "", 31000, LocalDate.now())
        setValue("31050")
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); "SAVE" !in host.texts() && "31,050" in host.texts() })
        val stored = server.get("api/v1/meter_entries/$entryId")
        assertTrue(stored, Regex("\"value\":31050[,}]").containsMatchIn(stored))
    }
    @Test
    fun voidAPastReading() {
        // The vehicle's current reading (today's, 52,000) is above the past one edited: the form alerts a low meter.
        val entryId = openEditForm("Van 8", ""","current_meter_date":"${LocalDate.now()}"""", 41000, LocalDate.now().minusDays(30), 52000)
        setValue("41200")
        val void = app.getString(R.string.fragment_meterable_form_void).uppercase()
        assertTrue(host.describe() + host.texts(), host.waitUntil { void in host.texts() }); host.click(void)
        assertTrue(host.describe() + host.texts(), host.waitUntil { void !in host.texts() && "SAVE" in host.texts() }); host.click("SAVE")
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); "MeterEntryFormFragment" !in host.describe() })
        val stored = server.get("api/v1/meter_entries/$entryId")
        assertTrue(stored, Regex("\"value\":41200[,}]").containsMatchIn(stored) && Regex("\"void\":true[,}]").containsMatchIn(stored))
    }
    @Test
    fun refuseAReadingAboveTheDailyMaximum() {
        // Today's reading (31,000) is the vehicle's current one, at most 500 a day: 40,000 is refused with the app's alert and never sent.
        val entryId = openEditForm("Van 9", ""","current_meter_date":"${LocalDate.now()}","max_daily_meter_entry_value":500""", 31000, LocalDate.now())
        setValue("40000")
        val body = app.getString(R.string.fragment_meterable_form_high_meter_max_body)
        assertTrue(host.describe() + host.texts(), host.waitUntil { body in host.texts() }); host.click(app.getString(R.string.edit_plain_text).uppercase())
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); body !in host.texts() && "SAVE" in host.texts() })
        val stored = server.get("api/v1/meter_entries/$entryId")
        assertTrue(stored, Regex("\"value\":31000(\\.0)?[,}]").containsMatchIn(stored))
    }
    /** Stores the vehicle and its entry (and a current reading of today, if given), then opens the entry's edit form from the app's start; returns the entry's id. */
    private fun openEditForm(vehicle: String, vehicleFields: String, value: Int, date: LocalDate, current: Int? = null): String {
        // The framework reads Robolectric's clock (near 1970), the app's Date() the real one: today must be today for both.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - android.icu.util.Calendar.getInstance().timeInMillis))
        val id = Regex("\"id\"\\s*:\\s*(\\d+)")
        val vehicleId = id.find(server.post("api/v1/vehicles", """{"vehicle":{"name":"$vehicle","meter_unit":"mi"$vehicleFields}}"""))!!.groupValues[1]
        val entryId = id.find(server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":$value,"date":"$date"}}"""))!!.groupValues[1]
        if (current != null) server.post("api/v1/meter_entries", """{"meter_entry":{"vehicle_id":$vehicleId,"value":$current,"date":"${LocalDate.now()}"}}""")
        StartScreens.startSignedIn(host, server.url)
        host.start(VehiclesActivity.newIntent(app))
        assertTrue(host.describe() + host.texts(), host.waitUntil { vehicle in host.texts() }); host.click(vehicle)
        val history = app.getString(R.string.fragment_vehicle_overview_meter_history)
        assertTrue(host.describe() + host.texts(), host.scrollTo(history)); host.click(history)
        val shown = "%,d".format(value)
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); host.texts().any { it.endsWith("$shown mi") } })
        host.click(host.texts().first { it.endsWith("$shown mi") })
        assertTrue(host.describe() + host.texts(), host.waitUntil { host.layOutCompose(); "MeterEntryDetailFragment" in host.describe() && shown in host.texts() })
        shadowOf(host.activity).clickMenuItem(R.id.detail_menu_btn_edit); host.pump()
        assertTrue(host.describe() + host.texts(), host.waitUntil { "SAVE" in host.texts() })
        return entryId
    }
    private fun setValue(value: String) {
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        host.pump(); host.click("SAVE")
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }; @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
