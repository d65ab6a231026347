/*
 * Collects instruction view events from a flow and acts on them through the held Android context.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.content.Context
import com.norletix.go_app.extensions.callPhoneNumber
import kotlinx.coroutines.flow.FlowCollector

class ShopServiceInstructionEventCollector(
    private val context: Context
) : FlowCollector<ShopServiceInstructionViewEvent> {

    override suspend fun emit(value: ShopServiceInstructionViewEvent) {
        // Only CallNumber events act; all other events are dropped without effect.
        when (value) {
            is ShopServiceInstructionViewEvent.CallNumber -> context.callPhoneNumber(value.number)
            else -> Unit
        }
    }
}
