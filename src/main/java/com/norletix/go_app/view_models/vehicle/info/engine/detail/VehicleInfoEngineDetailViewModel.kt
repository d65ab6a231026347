/*
 * Builds the engine detail rows for a vehicle: loadDetails pushes the vehicle into a trigger, and
 * details maps each pushed vehicle to the builder's rows.
 */
package com.norletix.go_app.view_models.vehicle.info.engine.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go_app.features.vehicles.info.engine.detail.VehicleInfoEngineDetailsBuilder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoEngineDetailViewModel @Inject constructor(builder: VehicleInfoEngineDetailsBuilder) : ViewModel() {

    private val loadDetails = MutableLiveData<Vehicle>()

    fun loadDetails(vehicle: Vehicle) { loadDetails.value = vehicle }

    /**
     * Each new vehicle swaps in a fresh LiveData holding a snapshot list, so nothing is emitted
     * until loadDetails is first called.
     */
    val details: LiveData<List<ListData>> = loadDetails.switchMap { vehicle ->
        MutableLiveData<List<ListData>>(
            builder.buildDetails(vehicle).toList()
        )
    }

}
