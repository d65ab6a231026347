/*
 * Holds a vehicle and turns it into display rows for the loan detail screen: each vehicle passed
 * to loadDetails triggers a rebuild through the builder, and the resulting list is published on
 * details.
 */
package com.norletix.go_app.view_models.vehicle.info.loan.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.features.vehicles.info.loan.detail.VehicleInfoLoanDetailsBuilder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoLoanDetailViewModel @Inject constructor(
    builder: VehicleInfoLoanDetailsBuilder,
) : ViewModel() {


    private val loadDetails = MutableLiveData<Vehicle>()
    /**
     * The list is rebuilt only when loadDetails sets a vehicle, so details emits nothing before
     * the first call.
     */
    val details: LiveData<List<ListData>> = loadDetails.switchMap { vehicle ->
        MutableLiveData(builder.buildDetails(vehicle).toList())
    }

    fun loadDetails(vehicle: Vehicle) {
        loadDetails.value = vehicle
    }

}
