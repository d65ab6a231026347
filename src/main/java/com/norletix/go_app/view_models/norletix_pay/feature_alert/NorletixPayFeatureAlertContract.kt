/*
 * Declares the pay feature alert screen's contract: one immutable State snapshot for the UI,
 * Events the UI sends in through onEvent, and one-shot Effects sent back for dismissal, the Google
 * Pay flow and toasts.
 */
package com.norletix.go_app.view_models.norletix_pay.feature_alert

import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.norletix_pay.IssuedCard

interface NorletixPayFeatureAlertContract :
    UnidirectionalViewModel<NorletixPayFeatureAlertContract.State, NorletixPayFeatureAlertContract.Event>,
    ViewModelWithEffect<NorletixPayFeatureAlertContract.Effect> {
    /**
     * card stays null until a SetCard event or a successful activation supplies one; account and
     * termsUrl have no defaults, so they must be set at construction.
     */
    data class State(
        val account: Account,
        val activationInProgress: Boolean = false,
        val card: IssuedCard? = null,
        val termsUrl: String,
    )

    sealed class Event {
        data class ActivateCard(val card: IssuedCard) : Event()
        data object AddToGooglePayClicked : Event()
        data object DismissClicked : Event()
        data class SetCard(val card: IssuedCard) : Event()
    }

    sealed class Effect {
        data object DismissTermsSheet : Effect()
        data object Dismiss : Effect()
        data object AddToGooglePay : Effect()
        data class ShowToast(val text: UiText) : Effect()
    }
}
