/*
 * One-off effects sent to the confirmation UI. They cover a message to show, edit-meter and
 * confirm requests that carry a vehicle, and two data-less signals.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.annotation.StringRes
import com.norletix.go_app.models.vehicle.Vehicle

sealed class SelectVehicleConfirmViewEvent {
    sealed class Message {
        /**
         * Info holds a string resource id, while FailedToLoad carries the error whose message is
         * formatted into the failure text.
         */
        class Info(@StringRes val stringId: Int) : Message()
        data class FailedToLoad(val error: Throwable) : Message()
    }

    data class ShowMessage(val message: Message) : SelectVehicleConfirmViewEvent()
    data class EditMeter(val vehicle: Vehicle) : SelectVehicleConfirmViewEvent()
    /**
     * This is a plain class, not a data class, so two ConfirmVehicle events with the same vehicle
     * are not equal.
     */
    class ConfirmVehicle(val vehicle: Vehicle) : SelectVehicleConfirmViewEvent()
    object VehicleUpdated : SelectVehicleConfirmViewEvent()
    object ShowSelectVehicle : SelectVehicleConfirmViewEvent()
}
