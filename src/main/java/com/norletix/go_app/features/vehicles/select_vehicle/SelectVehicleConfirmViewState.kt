/*
 * State the confirmation screen renders: the vehicle, null until set, and the string preferences
 * applied to failure messages, empty by default.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.vehicle.Vehicle

data class SelectVehicleConfirmViewState(
    val vehicle: Vehicle? = null,
    val preferences: List<Preference<String>> = emptyList()
)
