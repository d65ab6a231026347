/*
 * Collects one-off pay screen events. CallNumber passes the number to the context's
 * callPhoneNumber extension, and ShowToast resolves its text with the context and shows a long
 * toast. Every other event is ignored.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import android.content.Context
import android.widget.Toast
import com.norletix.go_app.extensions.callPhoneNumber
import kotlinx.coroutines.flow.FlowCollector

class PayScreenEventCollector(
    private val context: Context
) : FlowCollector<PayScreenViewEvent> {

    override suspend fun emit(value: PayScreenViewEvent) {
        when (value) {
            is PayScreenViewEvent.CallNumber -> context.callPhoneNumber(value.number)
            is PayScreenViewEvent.ShowToast -> {
                Toast.makeText(context, value.text.asString(context), Toast.LENGTH_LONG)
                    .show()
            }
            else -> Unit
        }
    }
}
