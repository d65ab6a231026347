/*
 * Fetches the current vehicle's alerts, keeps them on the view model, and builds the overview list
 * rows from them and its other state.
 */
package com.norletix.go_app.view_models.vehicle.overview

import com.norletix.go_app.features.vehicles.overview.VehicleOverviewBuilder
import com.norletix.go_app.views.list.form.ListData

suspend fun VehicleOverviewViewModel.loadVehicleOverview(builder: VehicleOverviewBuilder): List<ListData> {
    // Stored on the view model, not only passed to the builder.
    vehicleAlerts = vehicleAlertRepository.getVehicleAlerts(vehicle.id)

    return builder.buildOverview(
        vehicle = vehicle,
        group = group,
        alerts = vehicleAlerts,
        issues = resolvableIssues,
        axleConfig = axleConfig
    )
}
