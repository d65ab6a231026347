/*
 * Actions the vehicle confirmation screen passes to its view model's onEvent. Each one is a
 * data-less object.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

sealed class SelectVehicleConfirmEvent {

    object SelectVehicle : SelectVehicleConfirmEvent()

    object VehicleUpdated : SelectVehicleConfirmEvent()

    object ConfirmVehicle : SelectVehicleConfirmEvent()

    object EditMeter : SelectVehicleConfirmEvent()
}
