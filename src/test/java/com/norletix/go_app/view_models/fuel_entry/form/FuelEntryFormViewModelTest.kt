/*
 * Builds a FuelEntryFormViewModel for a new entry on vehicle 3 over fakes. It checks that the
 * entry takes its defaults, recomputes the total from price and volume, and is sent to create on
 * save. newForm() backs a fresh AlviVioApplication with the test application and gives the session
 * an account with currency symbol $. It then waits until formData publishes a Success. await()
 * idles the main looper and polls, so asynchronous work in the view model can finish.
 */
package com.norletix.go_app.view_models.fuel_entry.form

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.api.FuelEntryApi
import com.norletix.go_app.features.fuel_entries.form.FuelEntryFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** New fuel entry form: defaults from the vehicle and its previous entry, price times volume as the total, and the create sent on save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelEntryFormViewModelTest {
    /**
     * Every entry passed to the API's create, in order.
     */
    private val created = mutableListOf<FuelEntry>()

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms between tries; fails with
     * "no value" if pick never returns non-null.
     */
    private fun <T> await(pick: () -> T?): T {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); pick()?.let { return it }; Thread.sleep(10) }
        error("no value")
    }

    private fun newForm(): FuelEntryFormViewModel {
        val app = RuntimeEnvironment.getApplication()
        // Same base-context setup as the detail test: the new AlviVioApplication is backed by the
        // Robolectric application.
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(AlviVioApplication(), app)
        val session = SessionService(app, app.getSharedPreferences("ff", Context.MODE_PRIVATE)).apply { account = Account(currencySymbol = "$") }
        val api = fake<FuelEntryApi> { name, args ->
            when (name) {
                "query" -> if (args[0] == "3") listOf(FuelEntry(id = 1, pricePerVolumeUnit = 3.5)) else emptyList()
                "create" -> (args[0] as FuelEntry).also { created += it }
                else -> error(name)
            }
        }
        val fields = CustomFieldRepository(fake<CustomFieldApi> { name, _ -> if (name == "query") emptyList<Any>() else error(name) })
        val vehicle = Vehicle(id = 3, fuelTypeId = 2, fuelVolumeUnits = "us_gallons")
        // fuel_entry_id -1 together with a vehicle in the saved state; the vehicle repository fake
        // fails any call.
        val vm = FuelEntryFormViewModel(FuelEntryFormBuilder(session), session, FuelEntryRepository(api),
            SavedStateHandle(mapOf("fuel_entry_id" to -1, "vehicle" to vehicle)), fake<VehicleRepository>(), fields)
        val form = mutableListOf<NetworkState<*>>()
        vm.formData.observeForever { form += it }
        await { (form.lastOrNull() as? NetworkState.Success<*>)?.data }
        return vm
    }

    @Test
    fun newEntryTakesVehicleDefaultsAndLastPriceAndIsCreatedWithItsTotal() {
        val vm = newForm()
        // Vehicle id and fuel type come from the vehicle; price 3.5 comes from the previous entry.
        assertEquals(listOf(3, 2, 3.5), vm.fuelEntry().let { listOf(it.vehicleId, it.fuelTypeId, it.pricePerVolumeUnit) })
        vm.valueUpdated(FuelEntryFormBuilder.FormKey.FUEL_VOLUME_UNIT.key, "10")
        // 10 gallons at 3.5 gives a total of 35.0.
        assertEquals(35.0, vm.fuelEntry().totalAmount!!, 1e-9)

        val saved = mutableListOf<NetworkState<FuelEntry>>()
        vm.savedFuelEntry.observeForever { saved += it }
        vm.save()
        await { saved.lastOrNull() as? NetworkState.Success<FuelEntry> }
        // A vehicle using us_gallons sends the volume as usGallons.
        assertEquals(listOf(3, 10.0, 35.0), created.single().let { listOf(it.vehicleId, it.usGallons, it.totalAmount) })
    }

    @Test
    fun priceIsReadPastTheCurrencySymbolAndUnreadableTextClearsIt() {
        val vm = newForm()
        vm.valueUpdated(FuelEntryFormBuilder.FormKey.FUEL_VOLUME_UNIT.key, "4")
        // The $ symbol and the comma are skipped, so 1,250.125 parses to 1250.125, and 4 ×
        // 1250.125 = 5000.5.
        vm.valueUpdated(FuelEntryFormBuilder.FormKey.PRICE_PER_VOLUME_UNIT.key, "$1,250.125")
        assertEquals(1250.125, vm.fuelEntry().pricePerVolumeUnit!!, 1e-9)
        assertEquals(5000.5, vm.fuelEntry().totalAmount!!, 1e-9)
        // Unreadable text sets the price to null and the total to 0.0.
        vm.valueUpdated(FuelEntryFormBuilder.FormKey.PRICE_PER_VOLUME_UNIT.key, "abc")
        assertNull(vm.fuelEntry().pricePerVolumeUnit)
        assertEquals(0.0, vm.fuelEntry().totalAmount!!, 1e-9)
    }
}
