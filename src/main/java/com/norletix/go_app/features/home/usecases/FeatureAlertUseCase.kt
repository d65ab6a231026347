/*
 * Decides whether the home screen shows the Norletix Pay launch alert. It runs a feature check,
 * then fetches the wallet status (possibly from cache), then asks the launch service whether the
 * message is due, and stops at the first step that fails.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.services.FeatureLaunchService
import com.google.android.gms.common.api.ApiException
import timber.log.Timber
import javax.inject.Inject

class FeatureAlertUseCase @Inject constructor(
    private val sessionService: SessionService,
    private val featureLaunchService: FeatureLaunchService,
    private val payAsYouGoRepository: PayAsYouGoRepository,
) {
    /**
     * Returns an alert only if the account has Norletix Pay, no issued card is in the wallet, and
     * the launch message is due.
     */
    suspend operator fun invoke(): FeatureLaunchService.FeatureAlert? {
        try {
            // Checking the feature first avoids a wallet request for accounts that lack it.
            if (!sessionService.account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)) return null
            val cardWalletStatus = payAsYouGoRepository.getIssuedCardWalletStatus(CacheOption.LongCache)
            // Because of the short-circuit, shouldShowLaunchMsg is consulted only when no issued
            // card has been added.
            if (cardWalletStatus is CardWalletStatus.NotAdded &&
                featureLaunchService.shouldShowLaunchMsg(
                    "feature_norletix_pay_home_screen",
                    listOf(Account.AccountFeatures.NORLETIX_PAY),
                )
            ) {
                return FeatureLaunchService.FeatureAlert.NorletixPay(cardWalletStatus)
            }
        } catch (e: ApiException) {
            Timber.e(e)
        }
        return null
    }
}
