/*
 * Requests service at the shop captured at construction through an activity event, then clears the
 * shared showSheet flag so the sheet hides.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.runtime.MutableState
import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.models.shop.Shop

internal class RequestServiceAction(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val shop: Shop,
    private val showSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onActivityEvent(ActivityEvents.RequestService(shop))
        showSheet.value = false
    }
}
