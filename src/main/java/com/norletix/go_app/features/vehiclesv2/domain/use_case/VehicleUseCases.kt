/*
 * Bundles the vehicle use cases, plus shared group, label and contact lookups, into one value
 * injected as a single dependency.
 */
package com.norletix.go_app.features.vehiclesv2.domain.use_case

import androidx.compose.runtime.Stable
import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts

@Stable
data class VehicleUseCases(
    val getVehicles: GetVehicles,
    val getVehicle: GetVehicle,
    val updateVehicleVin: UpdateVehicleVin,
    val getVehicleTypes: GetVehicleTypes,
    val getVehicleGroups: GetGroups,
    val getVehicleStatuses: GetVehicleStatuses,
    val getVehicleLabels: GetLabels,
    val getWatchers: GetContacts,
)
