/*
 * Backs local flag overrides and labs toggles with an Android SharedPreferences file, adapted to
 * RemoteConfigRepository. Reads fall back to zero, false or empty values for absent keys. put and
 * remove are the class's writing methods, and FlagProvider uses them to change how keys resolve.
 */
package com.norletix.go.common.featureflag.provider

import android.content.SharedPreferences

import androidx.core.content.edit

import com.norletix.go.common.global.repository.RemoteConfigJson
import com.norletix.go.common.global.repository.RemoteConfigRepository

class SharedPreferencesRepository(
    private val sharedPreferences: SharedPreferences
) : RemoteConfigRepository {

    override fun getString(key: String): String = sharedPreferences.getString(key, "") ?: ""

    override fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    override fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    override fun getJson(key: String): RemoteConfigJson = RemoteConfigJson(sharedPreferences.getString(key, "") ?: "")

    /**
     * Doubles are read from a string entry: "1.5" gives 1.5, while an absent or non-numeric value
     * such as "abc" gives 0.0.
     */
    override fun getDouble(key: String): Double = sharedPreferences.getString(key, "")?.toDoubleOrNull() ?: 0.0

    override fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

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
     * Returns every stored key of any type, labs-prefixed ones included. FlagProvider.source scans
     * this list to detect overrides.
     */
    override fun keys(): List<String> {
        return sharedPreferences.all.keys.toList()
    }

    override fun put(key : String, value: Boolean) {
        // commit = true writes to disk synchronously before returning, instead of a background
        // apply. The in-memory map updates either way, so the next keys() call sees the change.
        sharedPreferences.edit(commit = true) {
            putBoolean(key, value)
        }
    }

    override fun remove(key: String) {
        sharedPreferences.edit(commit = true) {
            remove(key)
        }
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
