/*
 * Turns effects from the repair order details view model into Android actions, with each Call
 * effect making the stored context dial that effect's phone number.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import android.content.Context
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class RepairOrderEffectCollector(
    private val context: Context,
) : FlowCollector<RepairOrderDetailsViewModel.Effect> {
    /**
     * The collecting flow calls this once per emitted effect, in emission order.
     */
    override suspend fun emit(value: RepairOrderDetailsViewModel.Effect) {
        when (value) {
            is RepairOrderDetailsViewModel.Effect.Call -> context.callPhoneNumber(value.phoneNumber)
        }
    }
}
