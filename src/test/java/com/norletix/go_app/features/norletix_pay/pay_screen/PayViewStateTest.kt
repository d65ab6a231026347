/*
 * Checks how PayViewState derives approvedVehiclesState from the wallet status of an issued card.
 * A helper builds one fixed card in which only the approved-vehicles setting varies, wraps it in
 * CardWalletStatus.Added and reads the derived state. The test compares those results against All,
 * Some and Empty.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import com.norletix.go.common.model.Account
import com.norletix.go_app.features.norletix_pay.pay_screen.PayViewState.ApprovedVehiclesState
import com.norletix.go_app.models.norletix_pay.CardHolder
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.Individual
import com.norletix.go_app.models.norletix_pay.SpendingControls
import com.norletix.go_app.models.norletix_pay.SpendingLimit
import com.norletix.go_app.models.norletix_pay.Wallet
import com.norletix.go_app.models.norletix_pay.Wallets
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.vehicle.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test

/** Pay: which vehicles the issued card's details section lists (all, some with the server's total, or none before a card loads). */
class PayViewStateTest {
    private val vans = listOf(Vehicle(id = 1, name = "Van 1"), Vehicle(id = 2, name = "Van 2"))
    private fun approved(approved: IssuedCard.ApprovedVehicles): ApprovedVehiclesState {
        // The card carries the two vans and 12 as its last argument. The Some case below expects
        // exactly that list and that number, so changing either here changes the expectation.
        val card = IssuedCard(5, "ic_5", approved, "4318", "Visa", 4, 2028, "2022-08-24T10:06:07Z",
            SpendingControls(listOf(SpendingLimit(100.0, "monthly")), "usd"), Wallets(Wallet(true), Wallet(true)),
            IssuedCard.CardStatus.Active, CardHolder("John Doe", Individual(null)), vans, 12)
        return PayViewState(Account(), "", cardWalletStatus = CardWalletStatus.Added(card)).approvedVehiclesState
    }

    @Test
    fun approvedVehiclesFollowTheCardsSetting() {
        assertEquals(ApprovedVehiclesState.All, approved(IssuedCard.ApprovedVehicles.AllVehicles))
        assertEquals(ApprovedVehiclesState.Some(vans, 12), approved(IssuedCard.ApprovedVehicles.SpecificVehicles))
        // With no cardWalletStatus argument the view state yields Empty, the case where no card
        // has loaded.
        assertEquals(ApprovedVehiclesState.Empty, PayViewState(Account(), "").approvedVehiclesState)
    }
}
