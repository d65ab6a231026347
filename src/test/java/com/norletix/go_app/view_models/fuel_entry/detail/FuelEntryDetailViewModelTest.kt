/*
 * Builds FuelEntryDetailViewModel and FuelEntryRepository over proxy fakes, and records each
 * FuelEntryApi method name in calls. The detail case polls the main looper until the entry is
 * loaded and a Success state carries a row titled with the custom field label. The save case calls
 * the repository directly inside runBlocking.
 */
package com.norletix.go_app.view_models.fuel_entry.detail

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.norletix.go_app.AlviVioApplication
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.api.FuelEntryApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.testing.fake
import com.norletix.go_app.views.list.ListViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Fuel entries: opening an entry's detail (entry, its vehicle and custom fields fetched, rows built) and saving an entry through the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelEntryDetailViewModelTest {
    /**
     * Method names in call order, plus a q:-prefixed entry for each call that falls back to an
     * empty list.
     */
    private val calls = mutableListOf<String>()
    private val api = fake<FuelEntryApi> { name, args ->
        calls += name
        when (name) {
            "get" -> FuelEntry(id = args[0] as Int, vehicleId = 3, comments = listOf(com.norletix.go.common.model.Comment(), com.norletix.go.common.model.Comment()))
            "create", "update", "query" -> args.filterIsInstance<FuelEntry>().firstOrNull() ?: emptyList<FuelEntry>().also { calls += "q:" + args[0] }
            else -> error(name)
        }
    }

    @Test
    fun openingAnEntryFetchesItsVehicleAndCustomFieldsAndBuildsTheRows() {
        val app = RuntimeEnvironment.getApplication()
        // The rows builder reads AlviVioApplication.applicationContext(); back it with the test application.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(AlviVioApplication(), app)
        // Vehicle 3 is the only lookup answered; any other call fails.
        val vehicles = fake<VehicleRepository> { name, args -> if (name == "getVehicle" && args[0] == 3) Vehicle(id = 3, name = "Truck 3") else error(name) }
        val fields = CustomFieldRepository(fake<CustomFieldApi> { name, _ -> if (name == "query") listOf(CustomField(label = "Card number", position = 1)) else error(name) })
        // fuel_entry_id 5 in the saved state selects the entry that get is asked for.
        val vm = FuelEntryDetailViewModel(SessionService(app, app.getSharedPreferences("fe", Context.MODE_PRIVATE)), fields,
            FuelEntryRepository(api), vehicles, SavedStateHandle(mapOf("fuel_entry_id" to 5)))
        val states = mutableListOf<NetworkState<*>>()
        vm.details.observeForever { states += it }
        fun done() = vm.fuelEntry() != null && ((states.lastOrNull() as? NetworkState.Success<*>)?.data as? List<*>)
            ?.any { (it as? ListViewHolder.ListModel)?.title == UiText.DynamicString("Card number") } == true
        // Runs up to 300 rounds of idling the main looper with 10 ms sleeps, about 3 s in all, so
        // background loads can finish; a round does nothing once done() holds.
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals(5, vm.fuelEntry()?.id)
        assertEquals(3, vm.vehicle()?.id)
        val rows = (states.last() as NetworkState.Success<*>).data as List<*>
        val models = rows.filterIsInstance<ListViewHolder.ListModel>()
        assertTrue(done())
        // The fake entry carries two comments, and the last row's description is expected to read
        // 2.
        assertEquals("2", models.last().description)
    }

    @Test
    fun savingSendsAttributeCopiesAndPicksCreateOrUpdate() = runBlocking {
        val repo = FuelEntryRepository(api)
        val meter = MeterEntry(id = 8)
        val entry = FuelEntry(id = 4, meterEntry = meter)
        repo.saveFuelEntry(entry, isNewEntry = false)
        // The caller's meter entry keeps id 8 while the entry's meterEntryAttributes carries no
        // id, so saving works on copies rather than on the objects passed in.
        assertEquals(8, meter.id)
        assertNull(entry.meterEntryAttributes?.id)
        repo.saveFuelEntry(FuelEntry(), isNewEntry = true)
        // isNewEntry alone picks the call: false gave update, true gave create.
        assertEquals(listOf("update", "create"), calls)

        // With no vehicle the previous entry is asked for with an empty id, and none found is null.
        assertNull(repo.getPreviousFuelEntry(null))
        assertEquals("q:", calls.last())
    }
}
