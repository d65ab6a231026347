/*
 * Exposes an Account's Go features through the RemoteConfigRepository interface, keyed by
 * Account.GoFeature constant names. Only getBoolean and keys() carry data. The other typed getters
 * throw, and the remaining properties keep fixed defaults.
 */
package com.norletix.go.common.featureflag.provider

import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account

import timber.log.Timber

class GoFeaturesRepository(
    val account: Account? = null,
) : RemoteConfigRepository {

    /**
     * Reached from FlagProvider's non-Boolean get overloads when a key resolves to
     * ACCOUNT_GO_FEATURE, and the exception propagates to that caller.
     */
    override fun getString(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getInt(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getLong(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getJson(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getDouble(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    /**
     * Returns `true` if the account has the Go Feature named by the given key, else `false`.
     *
     * @param key Name of the Go Feature.
     * @return `true` if the account has the feature, `false` otherwise.
     */
    override fun getBoolean(key: String): Boolean {
        return try {
            // An unknown name makes valueOf throw IllegalArgumentException, which is caught,
            // logged and answered with false. A null account also gives false through the == true
            // comparison.
            account?.hasFeature(Account.GoFeature.valueOf(key)) == true
        } catch (e: IllegalArgumentException) {
            Timber.w("Key $key is not a valid GoFeature")
            false
        }
    }

    override var isFSEnabled: Boolean = false
        private set

    override var nearbyShopsLocationsRequestViewLimit: Long = 0
        private set

    override var nearbyShopsRadius: Long = 0
        private set

    override var goAppUpdateRecommendationInterval: Long = 0
        private set

    override var appOpenCountTrigger: Long = 0
        private set

    override var vehicleViewCountTrigger: Long = 0
        private set

    override var inspectionSubmissionCountTrigger: Long = 0
        private set

    override var durationBetweenReviews: Long = 0
        private set

    override var samsungRteDelay: Long = 0
        private set

    override var inspectionQueueRetryCount: Int = 0
        private set

    override var useGeneratedApiClient: Boolean = false
        private set

    /**
     * FlagProvider checks account features before this list. A name present in both
     * Account.AccountFeatures and Account.GoFeature therefore resolves to ACCOUNT_FEATURE and is
     * never read here.
     */
    override fun keys(): List<String> {
        return Account.GoFeature.entries.map { it.name }
    }

    override val urls: RemoteConfigRepository.Urls = RemoteConfigRepository.Urls(
        helpCenterUrl = "",
        releaseNotesUrl = "",
        trainingVideosUrl = "",
        privacyPolicyUrl = "",
        stripeTermsAndConditionsUrl = "",
        useAlviVioOfflineUrl = "",
    )
}
