package com.norletix.go_app.features.norletix_pay.pay_screen

import com.norletix.go_app.models.norletix_pay.IssuedCard

/**
 * What the pay screen's composables send to PayScreenViewModel.onEvent. Sealed, so the view
 * model's when handles every event.
 */
sealed class PayScreenEvent {
    data object OpenGoogleWallet : PayScreenEvent()
    data object AddCardToGooglePay : PayScreenEvent()
    data object Reload : PayScreenEvent()
    data object ShowCardInfo : PayScreenEvent()
    data object HideCardInfo : PayScreenEvent()
    data object ShowLockRequiredMessage : PayScreenEvent()
    data object HideLockRequiredMessage : PayScreenEvent()
    data object CallNorletixShopHotline : PayScreenEvent()
    data object CallOrgContact : PayScreenEvent()
    data object FindAShop : PayScreenEvent()
    data object ShowContact : PayScreenEvent()
    data object ShowApprovedVehicles : PayScreenEvent()
    data object ShowTermsSheetClicked : PayScreenEvent()

    /** Accepting the terms activates this card. */
    data class ActivateCardClicked(val card: IssuedCard) : PayScreenEvent()
}
