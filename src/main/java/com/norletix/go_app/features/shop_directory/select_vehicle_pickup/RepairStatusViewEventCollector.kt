/*
 * Turns repair status view events into Android side effects on the given Context: dialing a
 * number, or a short toast with text from string resources. Each emitted event is handled at once;
 * invoice and vehicle-detail events do nothing here.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import android.content.Context
import android.widget.Toast
import com.norletix.go_app.R
import com.norletix.go_app.extensions.callPhoneNumber
import kotlinx.coroutines.flow.FlowCollector

internal class RepairStatusViewEventCollector(private val context: Context) :
    FlowCollector<RepairStatusViewEvent> {

    override suspend fun emit(repairStatusViewEvent: RepairStatusViewEvent) {
        when (repairStatusViewEvent) {
            is RepairStatusViewEvent.CallNumber -> context.callPhoneNumber(repairStatusViewEvent.number)
            is RepairStatusViewEvent.ShowMessage -> {
                // Used as a value, this when must cover every Message subtype, so a new subtype
                // will not compile until it gets its text here.
                val text: String = when (val message = repairStatusViewEvent.message) {
                    is RepairStatusViewEvent.Message.Info -> context.getString(message.stringId)
                    is RepairStatusViewEvent.Message.UnableToLoadDetails -> {
                        // A null error or null error message becomes an empty string in the
                        // formatted text.
                        context.getString(
                            R.string.fragment_repair_status_load_failed,
                            message.error?.message.orEmpty()
                        )
                    }

                    is RepairStatusViewEvent.Message.FailedToDownloadInvoice -> {
                        // The error itself is left out of this text.
                        context.getString(R.string.fragment_repair_status_invoice_download_failed)
                    }
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }

            is RepairStatusViewEvent.ShowInvoice,
            is RepairStatusViewEvent.ShowVehicleDetail -> {
                // not handled by this collector
            }
        }
    }
}
