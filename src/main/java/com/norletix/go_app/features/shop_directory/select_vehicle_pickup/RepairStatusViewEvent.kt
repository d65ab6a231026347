/*
 * The repair status screen's one-off outcomes: show a message, dial a number, open an invoice file
 * or show a vehicle. A Message is not itself an event; it reaches the screen only wrapped in
 * ShowMessage.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.annotation.StringRes
import com.norletix.go_app.models.document.FlFile

sealed class RepairStatusViewEvent {
    sealed class Message {
        /**
         * Info is a plain class, so two Info values with the same string id are not equal.
         */
        class Info(@StringRes val stringId: Int) : Message()
        data class UnableToLoadDetails(val error: Throwable?) : Message()
        data class FailedToDownloadInvoice(val error: Throwable?) : Message()
    }

    data class ShowMessage(val message: Message) : RepairStatusViewEvent()
    data class CallNumber(val number: String) : RepairStatusViewEvent()
    data class ShowInvoice(val invoiceFile: FlFile) : RepairStatusViewEvent()
    data class ShowVehicleDetail(val vehicleId: Int, val vehicleName: String?) :
        RepairStatusViewEvent()
}
