/*
 * Defines the settings contract: five typed lookups by string key, plus named accessors for
 * specific values, with Urls grouping four link strings that are returned together.
 */
package com.norletix.go_app.repositories.config

interface RemoteConfigRepository {
    fun getBoolean(key: String): Boolean
    fun getInt(key: String): Int
    fun getLong(key: String): Long
    fun getString(key: String): String
    fun getDouble(key: String): Double

    fun getNearbyShopsRadius(): Long

    fun getNearbyShopsLocationsRequestViewLimit(): Long

    fun getAppOpenCountTrigger(): Long

    fun getInspectionSubmissionCountTrigger(): Long

    fun getVehicleViewCountTrigger(): Long

    fun getDurationBetweenReviews(): Long

    fun getUrls(): Urls

    fun getInspectionQueueRetryCount(): Int

    fun isFSEnabled(): Boolean

    fun getSamsungRteDelay(): Long

    fun getDatadogSampleRate(): Float

    fun getDatadogTraceSampleRate(): Float

    fun getGoAppUpdateRecommendationInterval(): Long

    /**
     * Plain value holder, so data class equality and hashing compare all four strings.
     */
    data class Urls(
        val helpCenterUrl: String,
        val releaseNotesUrl: String,
        val trainingVideosUrl: String,
        val privacyPolicyUrl: String,
    )
}
