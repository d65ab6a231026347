/*
 * Backs a pay screen with one PayViewState held in a StateFlow. The state is seeded from the
 * session and remote config, then filled by refreshData, which loads the issued card with its
 * wallet status and the ready-to-pay repair orders side by side. The UI passes PayScreenEvent
 * values to onEvent. Each one either edits the state or forwards a one-off PayScreenViewEvent
 * through the delegated EventFlowViewModel. Card number and CVC are exposed as per-field URLs
 * paired with the session access token, and showing them also asks the UI to block screenshots.
 */
package com.norletix.go_app.view_models.norletix_pay

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayScreenViewEvent
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState.ApprovedRepairOrdersState
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState.CardViewState
import com.norletix.go_app.features.norletix_pay.pay_screen.util.CardDataParams
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.CardWalletStatus.NotAdded
import com.norletix.go_app.models.norletix_pay.CardWalletStatus.Resume
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.service_entry.ServiceEntryRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber
import javax.inject.Inject

/**
 * remoteConfigRepository is not kept as a property; it is only read once, to build the initial
 * state.
 */
class PayScreenViewModel @Inject constructor(
    private val payAsYouGoRepository: PayAsYouGoRepository,
    private val serviceEntryRepository: ServiceEntryRepository,
    private val maintenanceProviderRepository: MaintenanceProviderRepository,
    private val sessionService: SessionService,
    remoteConfigRepository: RemoteConfigRepository
) : ViewModel(), EventFlowEmitter<PayScreenViewEvent> {
    /**
     * Event emission is delegated to this private instance: sendEvent writes to it and events
     * reads from it, so both sides share one stream.
     */
    private val eventFlowViewModel = EventFlowViewModel<PayScreenViewEvent>()
    override val events get() = eventFlowViewModel.events

    /**
     * account and user are captured once here and never refreshed by this class, although
     * ShowContact reads the user straight from sessionService.
     */
    private val _viewState = MutableStateFlow(
        PayViewState(
            account = sessionService.account,
            termsUrl = remoteConfigRepository.urls.stripeTermsAndConditionsUrl,
            user = sessionService.user,
        )
    )
    val viewState: StateFlow<PayViewState> = _viewState

    /**
     * Loading starts as soon as the view model is created, so the session tokens must already be
     * set by then.
     */
    init {
        refreshData()
    }

    /**
     * error() throws IllegalStateException when either token is null. Because it runs inside the
     * card flow in refreshData, that failure is caught there and stored as failedToLoadCard.
     * Example: base B, account token T and stripe id S give
     * B/T/norletix_pay/view_card?issuing_card_id=S&field=card-number&bg_color=%23FFF.
     */
    private fun getCardNumberInfoUrl(cardWalletStatus: CardWalletStatus): CardDataParams {
        val token = sessionService.accountToken ?: error("Account token null")
        val accessToken = sessionService.accessToken ?: error("Access token null")
        val baseUrl = sessionService.baseApiUrl
        val stripeId = cardWalletStatus.card.stripeId
        // The colour is percent-encoded because a raw # would start the URL fragment.
        val bgColor = "%23FFF"
        return CardDataParams(
            url = "$baseUrl/$token/norletix_pay/view_card?issuing_card_id=$stripeId&field=card-number&bg_color=$bgColor",
            token = accessToken
        )
    }

    /**
     * Same URL shape as getCardNumberInfoUrl, differing only in field=card-cvc, with the same
     * token checks.
     */
    private fun getCardCvcInfoUrl(cardWalletStatus: CardWalletStatus): CardDataParams {
        val token = sessionService.accountToken ?: error("Account token null")
        val accessToken = sessionService.accessToken ?: error("Access token null")
        val baseUrl = sessionService.baseApiUrl
        val stripeId = cardWalletStatus.card.stripeId
        val bgColor = "%23FFF"
        return CardDataParams(
            url = "$baseUrl/$token/norletix_pay/view_card?issuing_card_id=$stripeId&field=card-cvc&bg_color=$bgColor",
            token = accessToken
        )
    }

    // Loads the issued card and the ready-to-pay repair orders concurrently.
    private fun refreshData() {
        // flattenMerge collects both inner flows concurrently. Each inner flow has its own catch,
        // so a failure in one still lets the other finish and update its part of the state.
        flowOf(
            flow<Unit> {
                val card = payAsYouGoRepository.getIssuedCard()
                // No issued card means no wallet-status call, so cardWalletStatus and both URLs
                // become null.
                val cardWalletStatus = card?.let { payAsYouGoRepository.getCardWalletStatus(it) }
                _viewState.update {
                    it.copy(
                        cardWalletStatus = cardWalletStatus,
                        cardNumberUrl = cardWalletStatus?.let { status -> getCardNumberInfoUrl(status) },
                        cardCvcUrl = cardWalletStatus?.let { status -> getCardCvcInfoUrl(status) },
                    )
                }
            }.catch { throwable ->
                Timber.e(throwable)
                // Only the error is recorded; a cardWalletStatus left from an earlier refresh
                // stays in place.
                _viewState.update {
                    it.copy(
                        failedToLoadCard = throwable
                    )
                }
            },
            flow<Unit> {
                // Entries without a repairOrder are dropped. Each remaining shop lookup runs as
                // its own async in viewModelScope, and awaitAll rethrows the first failure, which
                // turns the whole section into the Error state.
                val approvedRepairOrdersState = serviceEntryRepository.getReadyToPayServiceEntries()
                    .mapNotNull { serviceEntry ->
                        serviceEntry.repairOrder?.let { repairOrder ->
                            viewModelScope.async {
                                CardViewState(
                                    account = sessionService.account,
                                    serviceEntry = serviceEntry,
                                    shop = maintenanceProviderRepository.getShop(repairOrder.maintenanceProviderId)
                                )
                            }
                        }
                    }.awaitAll()
                // Empty is also chosen when entries exist but none of them carries a repair order.
                if (approvedRepairOrdersState.isNotEmpty()) {
                    _viewState.update {
                        it.copy(
                            readyToPayRoState = ApprovedRepairOrdersState.Success(
                                approvedRepairOrdersState
                            )
                        )
                    }
                } else {
                    _viewState.update { it.copy(readyToPayRoState = ApprovedRepairOrdersState.Empty) }
                }
            }.catch { throwable ->
                Timber.e(throwable)
                _viewState.update {
                    it.copy(
                        readyToPayRoState = ApprovedRepairOrdersState.Error(throwable)
                    )
                }
            }
        ).flattenMerge().onStart {
            // isLoading covers both loads together and is set before either inner flow starts.
            _viewState.update { it.copy(isLoading = true) }
        }.onCompletion {
            // onCompletion also runs on cancellation or an exception, so the spinner is always
            // cleared.
            _viewState.update { it.copy(isLoading = false) }
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI intents. Branches either change _viewState directly or emit a view
     * event; none of them returns a value.
     */
    fun onEvent(event: PayScreenEvent) {
        when (event) {
            is PayScreenEvent.OpenGoogleWallet -> {
                sendEvent(PayScreenViewEvent.OpenGoogleWallet)
            }

            is PayScreenEvent.AddCardToGooglePay -> {
                // Only NotAdded and Resume lead to an event; a null or any other status makes the
                // tap do nothing.
                when (val cardWalletStatus = _viewState.value.cardWalletStatus) {
                    is NotAdded -> {
                        sendEvent(PayScreenViewEvent.AddCardToGooglePay(cardWalletStatus.card.stripeId))
                    }

                    is Resume -> {
                        sendEvent(PayScreenViewEvent.ResumeAddingCardToGooglePay(cardWalletStatus.tokenInfo))
                    }

                    else -> {}
                }
            }

            is PayScreenEvent.Reload -> {
                // Every Reload launches a new collection; an earlier one still running is not
                // cancelled.
                refreshData()
            }

            is PayScreenEvent.ShowCardInfo -> {
                // State is flipped first, then the UI is told to disable screenshots while card
                // details are visible; HideCardInfo reverses both.
                _viewState.value = _viewState.value.copy(isShowingCardInfo = true)
                sendEvent(PayScreenViewEvent.ToggleScreenShotEnabled(isEnabled = false))
            }

            is PayScreenEvent.HideCardInfo -> {
                _viewState.value = _viewState.value.copy(isShowingCardInfo = false)
                sendEvent(PayScreenViewEvent.ToggleScreenShotEnabled(isEnabled = true))
            }

            is PayScreenEvent.ShowLockRequiredMessage -> {
                // Pure UI flag; nothing else reads or resets it here.
                _viewState.value = _viewState.value.copy(showLockRequiredMessage = true)
            }
            is PayScreenEvent.HideLockRequiredMessage -> {
                _viewState.value = _viewState.value.copy(showLockRequiredMessage = false)
            }
            is PayScreenEvent.CallNorletixShopHotline -> {
                // The hotline comes from a string resource. formatNumber returns null when it
                // cannot format for the device country, and then the raw string is dialled.
                sendEvent(
                    PayScreenViewEvent.CallNumber(
                        AlviVioApplication.applicationContext()
                            .getString(R.string.norletix_hotline_number).let {
                                PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it
                            }
                    )
                )
            }
            is PayScreenEvent.CallOrgContact -> {
                // Uses the account captured in the view state. If the integration settings or the
                // phone number are null, no event is sent.
                _viewState.value.account.autoIntegrateSettings?.autoIntegrateContactPhone?.let { phoneNumber ->
                    sendEvent(
                        PayScreenViewEvent.CallNumber(
                            PhoneNumberUtils.formatNumber(
                                phoneNumber,
                                Locale.getDefault().country
                            ) ?: phoneNumber
                        )
                    )
                }
            }

            is PayScreenEvent.FindAShop -> {
                sendEvent(PayScreenViewEvent.OpenShopDirectory)
            }

            is PayScreenEvent.ShowContact -> {
                // Without a contactId nothing is sent; displayName may still be null when it is.
                sessionService.user?.contactId?.let { contactId ->
                    sendEvent(PayScreenViewEvent.ShowContact(contactId, sessionService.user?.displayName()))
                }
            }

            is PayScreenEvent.ShowApprovedVehicles -> {
                // Only emits once a wallet status with a card has loaded; before that the tap is
                // ignored.
                _viewState.value.cardWalletStatus?.card?.id?.let { cardId ->
                    sendEvent(PayScreenViewEvent.ShowApprovedVehicles(cardId))
                }
            }
            is PayScreenEvent.ShowTermsSheetClicked -> {
                sendEvent(PayScreenViewEvent.ShowTermsSheet)
            }

            is PayScreenEvent.ActivateCardClicked -> {
                // acceptTerms returns the updated card, which is stored as NotAdded so the
                // add-to-wallet path becomes available. The terms sheet is only dismissed after
                // that succeeds.
                flow<Unit> {
                    val cardId = event.card.id
                    val card = payAsYouGoRepository.acceptTerms(cardId)
                    _viewState.update { it.copy(cardWalletStatus = NotAdded(card)) }

                    sendEvent(PayScreenViewEvent.DismissTermsSheet)

                }.onStart {
                    // activationInProgress brackets the whole request and is cleared by
                    // onCompletion on success or failure.
                    _viewState.update { it.copy(activationInProgress = true) }
                }.onCompletion {
                    _viewState.update { it.copy(activationInProgress = false) }
                }.catch {
                    // Any failure, including from acceptTerms, is reported as a toast, and the
                    // terms sheet stays open.
                    sendEvent(PayScreenViewEvent.ShowToast(UiText.StringResource(R.string.failed_to_accept_terms)))
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Fulfils EventFlowEmitter; the view model's own handlers also call it to emit events.
     */
    override fun sendEvent(event: PayScreenViewEvent) {
        eventFlowViewModel.sendEvent(event)
    }
}
