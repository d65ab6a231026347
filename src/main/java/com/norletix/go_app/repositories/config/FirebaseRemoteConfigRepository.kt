/*
 * Exposes remote config values through RemoteConfigRepository, reading each one by a fixed key
 * from a single FirebaseRemoteConfig instance, which defaults to the shared singleton. The URLs
 * are read once, at construction, so values activated later do not change them for this object.
 * Every other getter reads the current value on each call.
 */
package com.norletix.go_app.repositories.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigRepository(
  private val instance: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) : RemoteConfigRepository {

  data class Urls(
    val helpCenterUrl: String,
    val releaseNotesUrl: String,
    val trainingVideosUrl: String,
    val privacyPolicyUrl: String
  )

  /**
   * Captured during construction, so the result depends on which values were active when the
   * repository was built.
   */
  private val urls: RemoteConfigRepository.Urls = RemoteConfigRepository.Urls(
    instance.getString("help_center_url"),
    instance.getString("release_notes_url"),
    instance.getString("training_videos_url"),
    instance.getString("privacy_policy_url")
  )

  override fun getUrls() = urls

  override fun getBoolean(key: String) = instance.getBoolean(key)

  /**
   * Long.toInt keeps only the low 32 bits, so 3000000000 becomes -1294967296.
   */
  override fun getInt(key: String) = instance.getLong(key).toInt()

  override fun getLong(key: String) = instance.getLong(key)

  override fun getString(key: String) = instance.getString(key)

  override fun getDouble(key: String) = instance.getDouble(key)

  override fun getNearbyShopsRadius() = instance.getLong("nearby_shops_radius")

  override fun getNearbyShopsLocationsRequestViewLimit() =
    instance.getLong("nearby_shops_location_request_view_limit")

  override fun getAppOpenCountTrigger() = instance.getLong("app_open_count_trigger")
  override fun getInspectionSubmissionCountTrigger() =
    instance.getLong("inspection_submission_count_trigger")

  override fun getVehicleViewCountTrigger() = instance.getLong("vehicle_view_count_trigger")
  override fun getDurationBetweenReviews() = instance.getLong("duration_between_reviews")

  /**
   * Stored as a long and narrowed to Int here, with the same 32-bit truncation as getInt.
   */
  override fun getInspectionQueueRetryCount() =
    instance.getLong("inspection_queue_retry_count").toInt()
  override fun isFSEnabled() = instance.getBoolean("fs_enabled")
  override fun getSamsungRteDelay() = instance.getLong("rte_delay_samsung")

  /**
   * Narrowing a double to float drops precision, so 0.1 becomes the nearest float value.
   */
  override fun getDatadogSampleRate() = instance.getDouble("datadog_sample_rate").toFloat()
  override fun getDatadogTraceSampleRate() = instance.getDouble("datadog_trace_sample_rate").toFloat()
  override fun getGoAppUpdateRecommendationInterval() = instance.getLong("app_update_recommendation_interval")
}
