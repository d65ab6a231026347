/*
 * Holds the immutable state of the pay screen, combining account and user data, card wallet
 * status, repair order results and UI flags. Being a data class, it is updated by copying. card
 * and approvedVehiclesState are not stored; they are derived from cardWalletStatus on each read,
 * so they always match it.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go_app.features.norletix_pay.pay_screen.util.CardDataParams
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle

data class PayViewState(
    val account: Account,
    val termsUrl: String,
    val user: User? = null,
    val isLoading: Boolean = true,
    val isShowingCardInfo: Boolean = false,
    val failedToLoadCard: Throwable? = null,
    val cardWalletStatus: CardWalletStatus? = null,
    val cardNumberUrl: CardDataParams? = null,
    val cardCvcUrl: CardDataParams? = null,
    val showLockRequiredMessage: Boolean = false,
    val readyToPayRoState: ApprovedRepairOrdersState? = null,
    val approvedVehiclesExpanded: Boolean = false,
    val activationInProgress: Boolean = false
) {

    /**
     * Null when cardWalletStatus is null, which is the default until a status is set.
     */
    val card: IssuedCard?
        get() = cardWalletStatus?.card

    val approvedVehiclesState: ApprovedVehiclesState
        get() {
            // A null card or a null approvedVehicles falls to else and yields Empty. For example,
            // a SpecificVehicles card with three listed vehicles and vehicleCount 10 gives
            // Some(vehicles, 10).
            return when (card?.approvedVehicles) {
                IssuedCard.ApprovedVehicles.AllVehicles -> ApprovedVehiclesState.All
                IssuedCard.ApprovedVehicles.SpecificVehicles -> {
                    card
                        ?.run { ApprovedVehiclesState.Some(vehicles, vehicleCount) }
                        ?: ApprovedVehiclesState.Empty
                }
                else -> ApprovedVehiclesState.Empty
            }
        }

    data class CardViewState(
        val account: Account,
        val serviceEntry: ServiceEntry,
        val shop: Shop,
    )

    sealed class ApprovedRepairOrdersState {
        data class Success(val cardStates: List<CardViewState>) : ApprovedRepairOrdersState()
        data object Empty : ApprovedRepairOrdersState()
        /**
         * The error defaults to null, so this state can be reported without a cause.
         */
        data class Error(val error: Throwable? = null) : ApprovedRepairOrdersState()
    }

    sealed interface ApprovedVehiclesState {
        data object Empty: ApprovedVehiclesState
        data object All: ApprovedVehiclesState
        data class Some(val vehicles: List<Vehicle>, val totalCount: Int): ApprovedVehiclesState
    }
}
