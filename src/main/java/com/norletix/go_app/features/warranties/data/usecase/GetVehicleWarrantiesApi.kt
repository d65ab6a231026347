/*
 * Fetches a vehicle's warranty opportunities for one service task through the Retrofit warranty
 * API.
 */
package com.norletix.go_app.features.warranties.data.usecase

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyDto
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties

@StabilityInferred(parameters = 0)
class GetVehicleWarrantiesApi(
    val api: RetrofitWarrantyApi,
) : GetVehicleWarranties {
    override suspend fun invoke(vehicleId: Int, serviceTaskId: Int): List<VehicleWarrantyDto> {
        val response = api.getWarrantyOpportunities(
            vehicleId = vehicleId,
            serviceTaskId = serviceTaskId
        )

        // A non-2xx status or an empty body both give an empty list, so callers see failure and no
        // warranties alike.
        return if (response.isSuccessful) response.body() ?: emptyList() else emptyList()
    }
}
