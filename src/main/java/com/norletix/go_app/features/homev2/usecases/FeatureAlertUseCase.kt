/*
 * Decides whether the home screen shows the Norletix Pay launch alert. It first asks
 * FeatureLaunchService whether the named launch message applies to accounts with the NORLETIX_PAY
 * feature, and only then fetches the issued card wallet status. An ApiException during that fetch
 * is logged and yields null instead of propagating.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go.common.model.Account
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.services.FeatureLaunchService
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

class FeatureAlertUseCase(
  private val featureLaunchService: FeatureLaunchService,
  private val payAsYouGoRepository: PayAsYouGoRepository
) {
  /**
   * Yields a Norletix Pay alert only when the launch message should show and the issued card wallet
   * status is NotAdded.
   */
  suspend operator fun invoke(): FeatureLaunchService.FeatureAlert? = featureLaunchService.run {
    if (shouldShowLaunchMsg(
        "feature_norletix_pay_home_screen",
        listOf(Account.AccountFeatures.NORLETIX_PAY)
      )
    ) {
      val fetchCardWalletStatus = try {
        payAsYouGoRepository.getIssuedCardWalletStatus()
      } catch (e: ApiException) {
        Timber.e(e)
        // Because run is inline, this returns null from invoke itself, skipping the status check.
        return null
      }
      if (fetchCardWalletStatus is CardWalletStatus.NotAdded) {
        FeatureLaunchService.FeatureAlert.NorletixPay(fetchCardWalletStatus)
      } else null
    } else null
  }
}
