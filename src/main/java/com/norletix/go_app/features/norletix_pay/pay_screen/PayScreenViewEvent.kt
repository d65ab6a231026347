/*
 * Defines the closed set of pay screen events, each case carrying only the data its action needs.
 * Because the class is sealed, a when over its cases can be checked for exhaustiveness.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import com.norletix.go.common.ui.views.UiText
import com.google.android.gms.tapandpay.issuer.TokenInfo

sealed class PayScreenViewEvent {

  data class ToggleScreenShotEnabled(
    val isEnabled: Boolean,
  ) : PayScreenViewEvent()

  data class CallNumber(
    val number: String,
  ) : PayScreenViewEvent()

  data object OpenShopDirectory : PayScreenViewEvent()

  data object OpenGoogleWallet : PayScreenViewEvent()

  /**
   * The name is nullable, so a contact can be requested without one.
   */
  data class ShowContact(
    val contactId: Int,
    val name: String?,
  ) : PayScreenViewEvent()

  data class ShowApprovedVehicles(
    val cardId: Int,
  ) : PayScreenViewEvent()

  data object ShowTermsSheet : PayScreenViewEvent()

  data object DismissTermsSheet : PayScreenViewEvent()

  data class AddCardToGooglePay(
    val issuingCardId: String,
  ) : PayScreenViewEvent()

  /**
   * Carries a Tap and Pay TokenInfo, whereas AddCardToGooglePay carries only the issuing card id
   * string.
   */
  data class ResumeAddingCardToGooglePay(
    val tokenInfo: TokenInfo,
  ) : PayScreenViewEvent()

  data class ShowToast(
    val text: UiText,
  ) : PayScreenViewEvent()
}
