/*
 * Builds the detail list rows for one vehicle. loadDetails puts the vehicle into a trigger
 * LiveData. details maps each new vehicle to a request that fetches the vehicle custom fields and
 * the vehicle's linked vehicles, then passes them to the builder. The builder's rows are exposed
 * as a NetworkState.
 */
package com.norletix.go_app.view_models.vehicle.info.details.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicles.info.details.detail.VehicleInfoDetailsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoDetailsViewModel @Inject constructor(
    builder: VehicleInfoDetailsBuilder,
    customFieldRepository: CustomFieldRepository,
    vehicleRepository: VehicleRepository,
) : ViewModel() {

    private val loadDetails = MutableLiveData<Vehicle>()
    private var customFields: List<CustomField> = emptyList()
    private var linkedVehicles: MutableList<Vehicle> = arrayListOf()

    /**
     * switchMap drops the previous vehicle's request LiveData when a new vehicle arrives, so
     * observers see only the latest vehicle's result. Nothing loads until loadDetails is called.
     */
    val details: LiveData<NetworkState<List<ListData>>> = loadDetails.switchMap { vehicle ->
        makeSafeApiRequest {
            customFields = customFieldRepository.getCustomFields(CustomField.Type.VEHICLE)
            linkedVehicles = vehicleRepository.getLinkedVehicles(vehicle.id).toMutableList()
            builder.buildDetails(vehicle, customFields, linkedVehicles)
        }
    }

    fun loadDetails(vehicle: Vehicle) {
        loadDetails.value = vehicle
    }
}
