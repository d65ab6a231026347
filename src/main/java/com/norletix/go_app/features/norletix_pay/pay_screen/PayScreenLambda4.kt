/*
 * Renders CardWalletContent from fixed values built inline: an account, one issued card with its
 * spending controls, wallets and vehicles, and a wallet status that says the card is not yet
 * added. The view state has an empty search query and is not loading, the authenticate callback
 * does nothing, and an empty flow is passed as the last argument. What is drawn therefore depends
 * only on this one fixed state.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.AutoIntegrateSettings
import com.norletix.go_app.models.norletix_pay.CardHolder
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.Individual
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.norletix_pay.SpendingControls
import com.norletix.go_app.models.norletix_pay.SpendingLimit
import com.norletix.go_app.models.norletix_pay.Wallet
import com.norletix.go_app.models.norletix_pay.Wallets
import com.norletix.go_app.models.vehicle.Vehicle

internal object PayScreenLambda4 {
    @Composable
    operator fun invoke() {
        // A bare Modifier with TopStart alignment keeps the content at its own size in the
        // top-left corner of the box.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Only the auto-integrate settings and the integration name are given for the account.
            val account = Account(
                autoIntegrateSettings = AutoIntegrateSettings(
                    dealerNumber = "Sam",
                    dealer = "555-010-0100"
                ),
                integrationName = "Sample Co"
            )

            // The card is active and set to approved specific vehicles, with one spending limit of
            // 10000.00 per monthly period in usd.
            val issuedCard = IssuedCard(
                id = 123,
                trimmedNumber = "4318",
                cardBrand = "Visa",
                expirationMonth = 4,
                expirationYear = 2028,
                expirationWarning = "2022-08-24T10:06:07.657-07:00",
                spendingControls = SpendingControls(
                    spendingLimits = listOf(SpendingLimit(amount = 10000.00, period = "monthly")),
                    currency = "usd"
                ),
                providerId = "ic_1LaMjlR4pldfksjdfl",
                wallets = Wallets(apple = Wallet(active = true), google = Wallet(active = true)),
                cardStatus = IssuedCard.CardStatus.Active,
                cardHolder = CardHolder(name = "John Doe", individual = Individual(null)),
                approvedVehicles = IssuedCard.ApprovedVehicles.SpecificVehicles,
                vehicles = listOf(
                    Vehicle(
                        id = 1,
                        make = "Ford",
                        model = "F150",
                        year = 2005,
                        fullModelName = "2005 F150",
                    ),
                    Vehicle(
                        id = 2,
                        make = "Ford",
                        model = "F150",
                        year = 2005,
                        fullModelName = "2005 F150",
                    )
                ),
                driverId = 2
            )

            // NotAdded wraps the issued card, so the content gets the card in its not-added wallet
            // state; the trailing emptyFlow emits nothing and completes at once.
            CardWalletContent(
                uiState = PayViewState(
                    account = account,
                    searchQuery = "",
                    isLoading = false,
                    cardWalletStatus = CardWalletStatus.NotAdded(issuedCard = issuedCard),
                ),
                onAuthenticate = {},
                emptyFlow()
            )
        }
    }
}
