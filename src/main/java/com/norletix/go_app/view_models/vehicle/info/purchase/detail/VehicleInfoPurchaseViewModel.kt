/*
 * Turns a vehicle passed to loadDetails into a LiveData of purchase-detail rows wrapped in a
 * NetworkState. Setting the trigger value makes switchMap start a request. That request fetches
 * the purchase-detail custom fields and then the vehicle's purchase detail, and hands both, with
 * the vehicle, to the builder. Nothing is fetched until loadDetails has been called and details is
 * being observed.
 */
package com.norletix.go_app.view_models.vehicle.info.purchase.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicles.info.purchase.detail.VehicleInfoPurchaseBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.purchase_detail.PurchaseDetailRepository
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleInfoPurchaseViewModel @Inject constructor(
    builder: VehicleInfoPurchaseBuilder,
    customFieldRepository: CustomFieldRepository,
    purchaseDetailRepository: PurchaseDetailRepository,
) : ViewModel() {

    private val loadDetails = MutableLiveData<Vehicle>()
    /**
     * switchMap drops the previous request's LiveData when a new vehicle arrives, so only the
     * latest vehicle's result reaches observers.
     */
    val details: LiveData<NetworkState<List<ListData>>> = loadDetails.switchMap { vehicle ->
        makeSafeApiRequest {
            val customFields = customFieldRepository.getCustomFields(CustomField.Type.PURCHASE_DETAIL)
            val purchaseDetail = purchaseDetailRepository.getPurchaseDetail(vehicle.id)
            builder.buildDetails(purchaseDetail, vehicle, customFields).toMutableList()
        }
    }

    fun loadDetails(vehicle: Vehicle) {
        this.loadDetails.value = vehicle
    }
}
