/*
 * Resolves each value through a LaunchDarkly client first and falls back to another
 * RemoteConfigRepository, a Firebase-backed one by default. The client provider is called on every
 * read, so a client that becomes available later is used without rebuilding the repository. When
 * the provider returns null, the fallback's value is returned directly. For the typed getters, the
 * fallback's value is also passed as the LaunchDarkly default, so a flag LaunchDarkly does not
 * serve still resolves to the fallback's value. Unlike the Firebase version, urls is recomputed on
 * each access.
 */
package com.norletix.go.common.featureflag.repositories

import com.norletix.go.common.featureflag.services.LaunchDarklyService
import com.norletix.go.common.global.repository.RemoteConfigJson
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.launchdarkly.sdk.android.LDClient

class LaunchDarklyRemoteConfigRepository(
    private val defaultConfig: RemoteConfigRepository = FirebaseRemoteConfigRepository(),
    private val ldClientProvider: () -> LDClient? = { LaunchDarklyService.getClient() },
) : RemoteConfigRepository {
    // The fallback is read before the variation call because it is the default argument, so it is
    // queried even when a client exists.
    override fun getInt(key: String): Int =
        ldClientProvider()?.intVariation(key, defaultConfig.getInt(key)) ?: defaultConfig.getInt(key)

    override fun getBoolean(key: String): Boolean = ldClientProvider()?.boolVariation(key, defaultConfig.getBoolean(key)) ?: defaultConfig.getBoolean(key)

    override fun getDouble(key: String): Double =
        ldClientProvider()?.doubleVariation(key, defaultConfig.getDouble(key)) ?: defaultConfig.getDouble(key)

    // LaunchDarkly has no long variation, so the double variation is used
    override fun getLong(key: String): Long =
        ldClientProvider()?.doubleVariation(key, defaultConfig.getLong(key).toDouble())?.toLong() ?: defaultConfig.getLong(key)

    override fun getString(key: String): String =
        ldClientProvider()?.stringVariation(key, defaultConfig.getString(key)) ?: defaultConfig.getString(key)

    override fun getJson(key: String): RemoteConfigJson {
        // This getter never consults the fallback repository; without a client, the JSON string is
        // empty.
        val jsonString = ldClientProvider()?.jsonValueVariation(key, null)?.toJsonString() ?: ""
        return RemoteConfigJson(jsonString)
    }

    // Only LaunchDarkly's flag keys are listed; without a client, this returns an empty list
    // rather than the fallback's keys.
    override fun keys(): List<String> = ldClientProvider()?.allFlags()?.keys?.toList() ?: listOf()

    override val appOpenCountTrigger: Long
        get() = getLong("app_open_count_trigger")

    override val vehicleViewCountTrigger: Long
        get() = getLong("vehicle_view_count_trigger")

    override val inspectionSubmissionCountTrigger: Long
        get() = getLong("inspection_submission_count_trigger")

    override val inspectionQueueRetryCount: Int
        get() = getInt("inspection_queue_retry_count")

    override val samsungRteDelay: Long
        get() = getLong("rte_delay_samsung")

    // This is not an override, so it is reachable only through this concrete type, not through
    // RemoteConfigRepository.
    val schedulingMaintenanceEnabled: Boolean
        get() = getBoolean("scheduling-maintenance")

    override val durationBetweenReviews: Long
        get() = getLong("duration_between_reviews")

    override val goAppUpdateRecommendationInterval: Long
        get() = getLong("app_update_recommendation_interval")

    override val isFSEnabled: Boolean
        get() = getBoolean("fs_enabled")

    override val nearbyShopsRadius: Long
        get() = getLong("nearby_shops_radius")

    override val nearbyShopsLocationsRequestViewLimit: Long
        get() = getLong("nearby_shops_location_request_view_limit")

    override val useGeneratedApiClient: Boolean
        get() = getBoolean("generated-api-client")

    // Each access builds a new Urls with six separate getString lookups, so the values track flag
    // changes between reads.
    override val urls: RemoteConfigRepository.Urls
        get() = RemoteConfigRepository.Urls(
            helpCenterUrl = this.getString("help_center_url"),
            releaseNotesUrl = this.getString("release_notes_url"),
            trainingVideosUrl = this.getString("training_videos_url"),
            privacyPolicyUrl = this.getString("privacy_policy_url"),
            stripeTermsAndConditionsUrl = this.getString("stripe_terms_and_condition_url"),
            useAlviVioOfflineUrl = this.getString("use_norletix_go_offline_url"),
        )
}
