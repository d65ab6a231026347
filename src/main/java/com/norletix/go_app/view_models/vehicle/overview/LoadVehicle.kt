/*
 * Reloads the view model's current vehicle from the repository with the given cache option.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun VehicleOverviewViewModel.loadVehicle(cacheOption: CacheOption): Vehicle {
    vehicle.id?.let {
        return vehicleRepository.getVehicle(
            it,
            true, true, cacheOption,
        )!!
    }
    // Reached only when the stored vehicle has no id; a null repository result fails at the !!
    // instead.
    throw IllegalStateException("vehicle id is null")
}
