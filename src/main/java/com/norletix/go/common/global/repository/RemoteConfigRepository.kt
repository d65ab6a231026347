/*
 * Declares the read side of remote configuration: named typed settings, typed lookups by key, a
 * JSON lookup that may return null, and a listing of keys.
 */
package com.norletix.go.common.global.repository

interface RemoteConfigRepository {
    val durationBetweenReviews: Long
    val nearbyShopsRadius: Long
    val vehicleViewCountTrigger: Long
    val appOpenCountTrigger: Long
    val inspectionSubmissionCountTrigger: Long
    val nearbyShopsLocationsRequestViewLimit: Long
    val samsungRteDelay: Long
    val inspectionQueueRetryCount: Int
    val isFSEnabled: Boolean
    val urls: Urls
    val useGeneratedApiClient: Boolean
    val goAppUpdateRecommendationInterval: Long

    fun getInt(key: String): Int
    fun getLong(key: String): Long
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String): Double
    fun getString(key: String): String
    fun getJson(key: String): RemoteConfigJson?
    fun keys(): List<String>
    /**
     * Writing and removing are optional, so an implementation that does not override put or remove
     * silently ignores those calls.
     */
    fun put(key: String, value: Boolean) {
        // default empty implementation
    }
    fun remove(key: String) {
        // default empty implementation
    }

    /**
     * Groups the configured link addresses so that callers can read them as one value.
     */
    data class Urls(
        val helpCenterUrl: String,
        val releaseNotesUrl: String,
        val trainingVideosUrl: String,
        val privacyPolicyUrl: String,
        val stripeTermsAndConditionsUrl: String,
        val useAlviVioOfflineUrl: String
    )
}
