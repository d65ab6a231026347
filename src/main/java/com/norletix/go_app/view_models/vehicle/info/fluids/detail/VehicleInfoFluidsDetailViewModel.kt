/*
 * Turns a vehicle handed to loadDetails into the rows shown on the fluids detail screen. Each new
 * vehicle replaces the previous list, which is built synchronously by the builder.
 */
package com.norletix.go_app.view_models.vehicle.info.fluids.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go_app.features.vehicles.info.fluids.detail.VehicleInfoFluidsDetailsBuilder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoFluidsDetailViewModel @Inject constructor(
    builder: VehicleInfoFluidsDetailsBuilder
) : ViewModel() {

    // Public Outputs
    val details: LiveData<List<ListData>>

    // Inputs
    fun loadDetails(vehicle: Vehicle) {
        // Setting the source value triggers the switchMap in init, so a later call replaces the
        // displayed rows.
        loadDetails.value = vehicle
    }

    /* ---------- Private ---------- */

    // Event Sources
    private val loadDetails = MutableLiveData<Vehicle>()

    // Transformations
    init {
        // This init must stay below the loadDetails declaration, because property initializers and
        // init blocks run in source order and loadDetails would otherwise still be null here.
        details = loadDetails.switchMap {
            MutableLiveData(builder.buildDetails(it).toList())
        }
    }
}
