/*
 * Builds the vehicle overview list. The vehicle is loaded first, and then its group, its alerts
 * and, when permitted, its resolvable issues are fetched in parallel on the view model's scope.
 * Each loaded value is stored on the view model as it is awaited. All of them go to the builder,
 * whose output is returned.
 */
package com.norletix.go_app.view_models.vehicle.overview

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.features.vehicles.overview.VehicleOverviewBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.async

class VehicleOverviewLoader(
    private val viewModel: VehicleOverviewViewModel,
    private val builder: VehicleOverviewBuilder,
    private val cacheOption: CacheOption,
) : suspend (LiveDataScope<NetworkState<List<ListData>>>) -> List<ListData> {
    override suspend fun invoke(scope: LiveDataScope<NetworkState<List<ListData>>>): List<ListData> {
        val vehicleDeferred =
            viewModel.viewModelScope.async { viewModel.loadVehicle(cacheOption) }
        // The vehicle is awaited before anything else starts because every later request takes it
        // as input.
        val vehicle: Vehicle = vehicleDeferred.await()

        val vehicleGroupDeferred =
            viewModel.viewModelScope.async { viewModel.fetchGroup(vehicle) }
        val vehicleAlertsDeferred = viewModel.viewModelScope.async {
            viewModel.loadVehicleAlerts(
                vehicle,
            )
        }

        // Resolvable issues are only loaded when inspection forms may be submitted for the vehicle.
        val resolvableIssuesDeferred =
            if (vehicle.canCreate(PermissionTypes.SUBMITTED_INSPECTION_FORMS)) {
                viewModel.viewModelScope.async { viewModel.loadResolvableIssues(vehicle) }
            } else {
                null
            }

        viewModel.apply {
            // This is stored before the remaining awaits, so the view model holds the new vehicle
            // even if a later request fails.
            this.vehicle = vehicle
        }

        // The results are awaited in this order, so a failed group request throws here before the
        // alerts are stored.
        val vehicleGroup = vehicleGroupDeferred.await()
        val alerts = vehicleAlertsDeferred.await()
        viewModel.apply {
            vehicleAlerts = alerts
        }
        val resolvableIssues = resolvableIssuesDeferred?.await()

        // Without the permission, the view model keeps its earlier resolvableIssues value while
        // the builder receives null.
        if (resolvableIssues != null) {
            viewModel.apply {
                this.resolvableIssues = resolvableIssues
            }
        }

        val vehicleOverviewItems: List<ListData> = builder.buildOverview(
            vehicle,
            vehicleGroup,
            alerts,
            resolvableIssues,
            vehicle.axleConfig,
        )
        return vehicleOverviewItems
    }
}
