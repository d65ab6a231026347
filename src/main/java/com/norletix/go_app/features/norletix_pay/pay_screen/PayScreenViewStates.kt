/*
 * Previews share one sample card and one state builder whose defaults are no wallet status, no
 * error, an empty repair-order state and no loading. Each preview overrides only the fields it is
 * about, and its event lambda ignores what it receives.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.norletix.go.common.model.Account
import com.norletix.go_app.features.norletix_pay.pay_screen.components.ErrorScreen
import com.norletix.go_app.models.norletix_pay.CardHolder
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.Individual
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.norletix_pay.SpendingControls
import com.norletix.go_app.models.norletix_pay.SpendingLimit
import com.norletix.go_app.models.norletix_pay.Wallet
import com.norletix.go_app.models.norletix_pay.Wallets
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.flow.emptyFlow

/**
 * The pay screen in fixed sample states, for the previews in PayScreen.kt: a card added to or not
 * yet added to Google Wallet, a failed card load, the "install Google Pay" error (Google Pay API
 * status 15002) and a failed repair-order load. Events go nowhere.
 */
internal object PayScreenViewStates {
    /**
     * One card serves every preview. It is active, approved for specific vehicles with two listed
     * and a vehicleCount of 2, and has a monthly limit of 10000.00 in usd, with both wallet flags
     * true.
     */
    private val card = IssuedCard(
        id = 123,
        stripeId = "ic_1LaMjlR4pldfksjdfl",
        approvedVehicles = IssuedCard.ApprovedVehicles.SpecificVehicles,
        last4 = "4318",
        brand = "Visa",
        expMonth = 4,
        expYear = 2028,
        createdAt = "2022-08-24T10:06:07.657-07:00",
        spendingControls = SpendingControls(listOf(SpendingLimit(10000.00, "monthly")), "usd"),
        wallets = Wallets(Wallet(true), Wallet(true)),
        status = IssuedCard.CardStatus.Active,
        cardHolder = CardHolder("John Doe", Individual(null)),
        vehicles = listOf(
            Vehicle(id = 1, name = "2005 F150", year = 2005, make = "Ford", model = "F150"),
            Vehicle(id = 2, name = "2005 F150", year = 2005, make = "Ford", model = "F150"),
        ),
        vehicleCount = 2,
    )

    /**
     * Every argument has a default, so a call naming one field leaves the rest at the plain loaded
     * state. For example, state(failedToLoadCard = e) still has readyToPayRoState Empty.
     */
    private fun state(
        cardWalletStatus: CardWalletStatus? = null,
        failedToLoadCard: Throwable? = null,
        readyToPayRoState: PayViewState.ApprovedRepairOrdersState? = PayViewState.ApprovedRepairOrdersState.Empty,
    ) = PayViewState(
        account = Account(),
        termsUrl = "",
        isLoading = false,
        cardWalletStatus = cardWalletStatus,
        failedToLoadCard = failedToLoadCard,
        readyToPayRoState = readyToPayRoState,
    )

    @Composable
    fun Added() {
        // Differs from NotAdded only in the CardWalletStatus variant; both wrap the same card.
        CardWalletContent(state(cardWalletStatus = CardWalletStatus.Added(card)), {}, emptyFlow())
    }

    @Composable
    fun NotAdded() {
        CardWalletContent(state(cardWalletStatus = CardWalletStatus.NotAdded(card)), {}, emptyFlow())
    }

    @Composable
    fun Error() {
        // ErrorScreen gets a state whose only distinguishing field is failedToLoadCard, with no
        // wallet status set.
        Box { ErrorScreen(state(failedToLoadCard = Exception("Unable to load card")), {}) }
    }

    @Composable
    fun GooglePayNotInstalledError() {
        // Same as Error except that the failure is an ApiException carrying a status code rather
        // than a plain Exception.
        Box { ErrorScreen(state(failedToLoadCard = ApiException(Status(15002))), {}) }
    }

    @Composable
    fun RepairOrdersError() {
        // The card is still Added; only readyToPayRoState is switched to Error, so this is the
        // Added preview with a failed repair-order section.
        CardWalletContent(
            state(
                cardWalletStatus = CardWalletStatus.Added(card),
                readyToPayRoState = PayViewState.ApprovedRepairOrdersState.Error(),
            ),
            {},
            emptyFlow(),
        )
    }
}
