/*
 * Reads configuration values by key from a Firebase Remote Config instance, which defaults to the
 * shared singleton, and exposes them as typed getters and named properties. The urls property is
 * built once, when the repository is constructed, so it holds whatever values the instance had
 * then. Each named property calls a typed getter on every access, so it sees the instance's
 * current values. Integer values are read through the Long getter and narrowed.
 */
package com.norletix.go.common.featureflag.repositories

import com.norletix.go.common.global.repository.RemoteConfigJson
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigRepository(
    private val instance: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) : RemoteConfigRepository {
    override val urls = RemoteConfigRepository.Urls(
        helpCenterUrl = instance.getString("help_center_url"),
        releaseNotesUrl = instance.getString("release_notes_url"),
        trainingVideosUrl = instance.getString("training_videos_url"),
        privacyPolicyUrl = instance.getString("privacy_policy_url"),
        stripeTermsAndConditionsUrl = instance.getString("stripe_terms_and_condition_url"),
        useAlviVioOfflineUrl = instance.getString("use_norletix_go_offline_url")
    )

    /**
     * Firebase has no int getter, so the Long is truncated with toInt: a value past the Int range
     * wraps, for example 4294967297 becomes 1.
     */
    override fun getInt(key: String): Int {
        return instance.getLong(key).toInt()
    }

    override fun getBoolean(key: String): Boolean {
        return instance.getBoolean(key)
    }

    override fun getDouble(key: String): Double {
        return instance.getDouble(key)
    }

    override fun getLong(key: String): Long {
        return instance.getLong(key)
    }

    override fun getString(key: String): String {
        return instance.getString(key)
    }

    /**
     * The raw string is passed to RemoteConfigJson unchanged; nothing here checks that it is valid
     * JSON.
     */
    override fun getJson(key: String): RemoteConfigJson {
        return RemoteConfigJson(instance.getString(key))
    }

    /**
     * Keys come from the map returned by the instance's all property, so they are the keys the
     * instance currently knows about.
     */
    override fun keys(): List<String> {
        return instance.all.keys.toList()
    }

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

    data class Urls(
        val helpCenterUrl: String,
        val releaseNotesUrl: String,
        val trainingVideosUrl: String,
        val privacyPolicyUrl: String,
    )
}
