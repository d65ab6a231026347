package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Lambda to show a vehicle details by triggering the corresponding activity event.
 * This occurs when a vehicle is clicked.
 *
 * @property onActivityEvent lambda to trigger the activity event.
 * @property vehicle the vehicle to be displayed.
 */
private class VehicleClick(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val vehicle: Vehicle
) : () -> Unit {
    /**
     * The vehicle is bound at construction, so every call sends ShowVehicle for that same vehicle.
     */
    override fun invoke() = onActivityEvent(ActivityEvents.ShowVehicle(vehicle))
}
