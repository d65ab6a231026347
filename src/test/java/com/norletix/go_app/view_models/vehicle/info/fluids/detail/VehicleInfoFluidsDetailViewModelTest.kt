/*
 * Feeds vehicles to VehicleInfoFluidsDetailViewModel with a real details builder, and records each
 * list posted to details. Each list has seven rows. The five ListModel rows read, in order: fuel
 * type, fuel quality, tank capacity, a row with no description in these cases, and oil capacity.
 * The tests check number formatting, that nothing is posted before a vehicle is given, and that
 * each vehicle rebuilds every row.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.detail

import android.app.Application
import android.os.Looper
import com.norletix.go_app.features.vehicles.info.fluids.detail.VehicleInfoFluidsDetailsBuilder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_specs.VehicleSpecs
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** Vehicles, info: the fluids rows (fuel type, fuel quality, tank and oil capacities) of the shown vehicle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleInfoFluidsDetailViewModelTest {
    /**
     * Keeps only ListModel rows and their descriptions, which drops the other two of the seven
     * rows. A null list gives null.
     */
    private fun descriptions(rows: List<ListData>?) =
        rows?.filterIsInstance<ListViewHolder.ListModel>()?.map { it.description }

    @Test
    fun showsTheVehicleFluidsWithCapacitiesFormatted() {
        // With the US locale the tank capacity is grouped with a comma, so 1234.5 becomes
        // "1,234.5". Oil capacity 9.0 is shown as "9", with no decimal part.
        Locale.setDefault(Locale.US)
        val vm = VehicleInfoFluidsDetailViewModel(VehicleInfoFluidsDetailsBuilder())
        val shown = mutableListOf<List<ListData>>()
        vm.details.observeForever { shown += it }
        vm.loadDetails(Vehicle(fuelTypeName = "Diesel", specs = VehicleSpecs(fuelQuality = "ULSD", fuelTankCapacity = 1234.5, oilCapacity = 9.0)))
        shadowOf(Looper.getMainLooper()).idle()
        // One load posts exactly one list.
        assertEquals(1, shown.size)
        assertEquals(7, shown[0].size)
        assertEquals(listOf("Diesel", "ULSD", "1,234.5", null, "9"), descriptions(shown[0]))
    }

    @Test
    fun nothingIsShownBeforeAVehicleAndEachVehicleRebuildsAllRows() {
        val vm = VehicleInfoFluidsDetailViewModel(VehicleInfoFluidsDetailsBuilder())
        val shown = mutableListOf<List<ListData>>()
        vm.details.observeForever { shown += it }
        shadowOf(Looper.getMainLooper()).idle()
        // Before loadDetails, details has no value.
        assertNull(vm.details.value)
        vm.loadDetails(Vehicle(fuelTypeName = "Diesel", specs = VehicleSpecs(oilCapacity = 9.0)))
        vm.loadDetails(Vehicle(fuelTypeName = "Gasoline"))
        shadowOf(Looper.getMainLooper()).idle()
        // Two loads give two lists. The second vehicle has no specs, so its oil row is null rather
        // than the 9 from the first: each list comes from its own vehicle only.
        assertEquals(listOf(listOf("Diesel", null, null, null, "9"), listOf<String?>("Gasoline", null, null, null, null)), shown.map { descriptions(it) })
    }
}
