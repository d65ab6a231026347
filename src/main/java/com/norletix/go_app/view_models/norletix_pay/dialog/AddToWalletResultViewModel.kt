/*
 * Backs the add-to-wallet result dialog. The view reads a loading flag from viewState and receives
 * one-off view events through the delegated EventFlowEmitter. On Retry, a cold flow is built and
 * launched in viewModelScope. It sets loading, fetches the issued card and then its wallet status,
 * and sends an AddToWallet event.
 */
package com.norletix.go_app.view_models.norletix_pay.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.features.norletix_pay.dialog.AddToWalletResultEvent
import com.norletix.go_app.features.norletix_pay.dialog.AddToWalletResultViewEvent
import com.norletix.go_app.features.norletix_pay.dialog.AddToWalletResultViewState
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository

import timber.log.Timber
import javax.inject.Inject

class AddToWalletResultViewModel @Inject constructor(
    private val payAsYouGoRepository: PayAsYouGoRepository,
) : ViewModel(), EventFlowEmitter<AddToWalletResultViewEvent> by EventFlowViewModel() {

    private val _viewState = MutableStateFlow(AddToWalletResultViewState())
    val viewState: StateFlow<AddToWalletResultViewState> = _viewState

    /**
     * Each Retry starts a separate collection, so repeated Retry events can run overlapping
     * requests.
     */
    fun onEvent(event: AddToWalletResultEvent) {
        when(event) {
            AddToWalletResultEvent.Retry -> {
                flow<Unit> {
                    _viewState.value = _viewState.value.copy(isLoading = true)

                    // A null card or wallet status ends the flow early with no event, so the view
                    // only sees loading turn off.
                    val cardIssuerCard = payAsYouGoRepository.getIssuedCard() ?: return@flow
                    val walletStatus = payAsYouGoRepository.getCardWalletStatus(cardIssuerCard) ?: return@flow

                    sendEvent(AddToWalletResultViewEvent.AddToWallet(walletStatus))
                }
                    .catch { Timber.e(it) }
                    .onCompletion { _viewState.value = _viewState.value.copy(isLoading = false) }
                    .launchIn(viewModelScope)
            }
        }
    }

}
