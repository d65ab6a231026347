/*
 * Exposes an Account's features through the RemoteConfigRepository interface, so FlagProvider can
 * treat them as one more flag source. Keys are matched against Account.AccountFeatures constant
 * names. keys() supplies those names for source lookup, and getBoolean answers for the held
 * account. The other typed getters throw, and the remaining properties stay at fixed defaults.
 */
package com.norletix.go.common.featureflag.provider

import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account

import timber.log.Timber

/**
 * [RemoteConfigRepository] only used to retrieve the current account's boolean features.
 */
class AccountFeaturesRepository(
    val account: Account? = null,
) : RemoteConfigRepository {

    /**
     * FlagProvider's String, Int, Long, Json and Double reads land here when a key resolves to
     * ACCOUNT_FEATURE, so this UnsupportedOperationException reaches their callers.
     */
    override fun getString(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getInt(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getLong(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getJson(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    override fun getDouble(key: String): Nothing = throw UnsupportedOperationException("Not supported")

    /**
     * Returns `true` if the account has the Account Feature named by the given key, else `false`.
     *
     * @param key Name of the Account Feature.
     * @return `true` if the account has the feature, `false` otherwise.
     */
    override fun getBoolean(key: String): Boolean {
        return try {
            // valueOf throws IllegalArgumentException for a name that is not an enum constant, and
            // the catch turns that into false. A null account makes the safe call yield null, and
            // == true maps that to false as well.
            account?.hasFeature(Account.AccountFeatures.valueOf(key)) == true
        } catch (e: IllegalArgumentException) {
            Timber.w("Key $key is not a valid AccountFeature")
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
     * These names decide whether FlagProvider routes a key here, regardless of the account. A
     * known feature name therefore resolves to ACCOUNT_FEATURE even when account is null, and then
     * reads false.
     */
    override fun keys(): List<String> {
        return Account.AccountFeatures.entries.map { it.name }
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
