/*
 * Resolves typed settings by asking the LaunchDarkly client for each key's variation, and falls
 * back to a second RemoteConfigRepository (Firebase-backed by default) when no client is
 * available. Each typed getter fetches the client again through ldClientProvider and passes the
 * fallback repository's value as the flag default. The named accessors send fixed keys from the
 * constants file through those typed getters.
 */
package com.norletix.go_app.repositories.config

import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import timber.log.Timber

class LaunchDarklyRemoteConfigRepository(
    private val defaultConfig: RemoteConfigRepository = FirebaseRemoteConfigRepository(),
    private val ldClientProvider: () -> LDClient? = {
        try {
            LDClient.get()
        } catch (e: LaunchDarklyException) {
            Timber.e(e)
            null
        }
    },
) : RemoteConfigRepository {
    override fun getBoolean(key: String): Boolean {
        val client = ldClientProvider.invoke()
        // The fallback value is computed before the variation call, so the default repository is
        // queried on every call, and queried a second time when the client is null.
        return client?.boolVariation(key, defaultConfig.getBoolean(key)) ?: defaultConfig.getBoolean(key)
    }

    override fun getInt(key: String): Int {
        val client = ldClientProvider.invoke()
        return client?.intVariation(key, defaultConfig.getInt(key)) ?: defaultConfig.getInt(key)
    }

    override fun getLong(key: String): Long {
        val client = ldClientProvider.invoke()
        // Long flags are read as doubles and truncated toward zero by toLong, so a flag of 2.9
        // yields 2. The fallback long is widened to double to serve as the default.
        return client?.doubleVariation(key, defaultConfig.getLong(key).toDouble())?.toLong() ?: defaultConfig.getLong(key)
    }

    override fun getString(key: String): String {
        val client = ldClientProvider.invoke()
        return client?.stringVariation(key, defaultConfig.getString(key)) ?: defaultConfig.getString(key)
    }

    override fun getDouble(key: String): Double {
        val client = ldClientProvider.invoke()
        return client?.doubleVariation(key, defaultConfig.getDouble(key)) ?: defaultConfig.getDouble(key)
    }

    override fun getNearbyShopsRadius() = getLong(KEY_NEARBY_SHOPS_RADIUS)

    override fun getNearbyShopsLocationsRequestViewLimit() = getLong(NEARBY_SHOPS_LOCATION_REQUEST_VIEW_LIMIT)

    override fun getAppOpenCountTrigger() = getLong(APP_OPEN_COUNT_TRIGGER)

    override fun getInspectionSubmissionCountTrigger() = getLong(INSPECTION_SUBMISSION_COUNT_TRIGGER)

    override fun getVehicleViewCountTrigger() = getLong(VEHICLE_VIEW_COUNT_TRIGGER)

    override fun getDurationBetweenReviews() = getLong(DURATION_BETWEEN_REVIEWS)

    override fun getUrls() =
        RemoteConfigRepository.Urls(
            helpCenterUrl = getString(HELP_CENTER_URL),
            releaseNotesUrl = getString(RELEASE_NOTES_URL),
            trainingVideosUrl = getString(TRAINING_VIDEOS_URL),
            privacyPolicyUrl = getString(PRIVACY_POLICY_URL),
        )

    override fun getInspectionQueueRetryCount() = getInt(INSPECTION_QUEUE_RETRY_COUNT)

    override fun isFSEnabled() = getBoolean(FS_ENABLED)

    override fun getSamsungRteDelay() = getLong(RTE_LOAD_DELAY_SAMSUNG)

    // The double is narrowed to Float, which can drop precision for values with many significant
    // digits.
    override fun getDatadogSampleRate() = getDouble(DATADOG_SAMPLE_RATE).toFloat()

    override fun getDatadogTraceSampleRate() = getDouble(DATADOG_TRACE_SAMPLE_RATE).toFloat()

    // RemoteConfigRepository does not declare this, so only callers holding this concrete type can
    // read it. The flag is re-read on every access.
    val schedulingMaintenanceEnabled: Boolean
        get() = getBoolean(SCHEDULING_MAINTENANCE)
    
    override fun getGoAppUpdateRecommendationInterval(): Long = getLong(APP_UPDATE_RECOMMENDATION_INTERVAL)
}
