/*
 * Builds a vehicle's spec rows at once from the vehicle given to loadDetails, with no repository
 * or network step.
 */
package com.norletix.go_app.view_models.vehicle.info.specs.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.features.vehicles.info.specs.detail.VehicleInfoSpecsDetailsBuilder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoSpecsViewModel @Inject constructor(
    builder: VehicleInfoSpecsDetailsBuilder,
) : ViewModel() {
    private val loadDetails = MutableLiveData<Vehicle>()

    /**
     * Each new vehicle yields a fresh, already-filled MutableLiveData, so observers get the rows
     * as soon as switchMap swaps to it.
     */
    val details: LiveData<List<ListData>> = loadDetails.switchMap { vehicle ->
        MutableLiveData(builder.buildDetails(vehicle).toMutableList())
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun loadDetails(vehicle: Vehicle) {
        this.loadDetails.value = vehicle
    }
}
