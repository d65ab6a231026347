/*
 * Turns a vehicle into the list of wheel detail rows the screen shows: the caller pushes a vehicle
 * through loadDetails, and details re-emits a list built from it by the builder.
 */
package com.norletix.go_app.view_models.vehicle.info.wheels.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.features.vehicles.info.wheels.detail.VehicleInfoWheelsDetailsBuilder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoWheelsViewModel @Inject constructor(
    builder: VehicleInfoWheelsDetailsBuilder
) : ViewModel() {
    val details: LiveData<List<ListData>>

    private val loadDetails = MutableLiveData<Vehicle>()

    init {
        // Each new vehicle swaps in a fresh LiveData, so observers only see the rows for the
        // latest vehicle.
        details = loadDetails.switchMap { vehicle ->
            MutableLiveData(
                builder.buildDetails(obj = vehicle).toList()
            )
        }
    }

    fun loadDetails(vehicle: Vehicle) {
        loadDetails.value = vehicle
    }
}
