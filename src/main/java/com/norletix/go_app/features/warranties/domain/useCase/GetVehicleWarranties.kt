/*
 * Suspending lookup of vehicle warranty DTOs for one vehicle and service task.
 */
package com.norletix.go_app.features.warranties.domain.useCase

import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyDto

interface GetVehicleWarranties {
    suspend operator fun invoke(vehicleId: Int, serviceTaskId: Int): List<VehicleWarrantyDto>
}
