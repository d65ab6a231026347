/*
 * Collects pay screen view events and turns the terms sheet show and dismiss events into true or
 * false in the shared Compose state.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class CardWalletTermsCollector(
    private val showTerms: MutableState<Boolean>
) : FlowCollector<PayScreenViewEvent> {
    override suspend fun emit(event: PayScreenViewEvent) {
        // Other events leave the state unchanged.
        when (event) {
            is PayScreenViewEvent.ShowTermsSheet -> showTerms.value = true
            is PayScreenViewEvent.DismissTermsSheet -> showTerms.value = false
            else -> Unit
        }
    }
}
