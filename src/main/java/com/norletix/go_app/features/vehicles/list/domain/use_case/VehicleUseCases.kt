/*
 * Bundles every vehicle-list use case into one injectable holder, so a consumer needs one
 * constructor parameter instead of eight.
 */
package com.norletix.go_app.features.vehicles.list.domain.use_case

import com.norletix.go_app.core.domain.use_case.GetGroups
import com.norletix.go_app.core.domain.use_case.GetLabels
import com.norletix.go_app.features.contacts.domain.use_case.GetContacts
import javax.inject.Inject

data class VehicleUseCases @Inject constructor(
  val getVehicles: GetVehicles,
  val getVehicle: GetVehicle,
  val updateVehicleVin: UpdateVehicleVin,
  val getVehicleTypes: GetVehicleTypes,
  val getVehicleGroups: GetGroups,
  val getVehicleStatuses: GetVehicleStatuses,
  val getVehicleLabels: GetLabels,
  val getWatchers: GetContacts,
)
