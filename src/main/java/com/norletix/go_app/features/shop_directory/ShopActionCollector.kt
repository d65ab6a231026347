/*
 * Carries out shop actions from the view events: it dials a shop's number, or opens directions for
 * its address and name.
 */
package com.norletix.go_app.features.shop_directory

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norletix.go_app.extensions.callPhoneNumber
import com.norletix.go_app.extensions.showMap
import kotlinx.coroutines.flow.FlowCollector

internal class ShopActionCollector(
    private val context: Context,
    private val showGetDirectionsFailedAlert: MutableState<Boolean>,
) : FlowCollector<ShopDirectoryViewEvent> {
    override suspend fun emit(value: ShopDirectoryViewEvent) {
        when (value) {
            is ShopDirectoryViewEvent.CallNumber -> {
                context.callPhoneNumber(value.number)
            }

            is ShopDirectoryViewEvent.GetDirections -> {
                val success = context.showMap(value.address, value.name)
                // The flag is set on every directions request, so a successful request also clears
                // an alert left by an earlier failure.
                showGetDirectionsFailedAlert.value = !success
            }

            else -> {}
        }
    }
}
