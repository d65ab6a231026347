/*
 * Holds the string keys that name each remote setting. The repository's named accessors pass these
 * keys to its typed getters, so changing a value changes which remote entry is read. JvmName gives
 * Java callers the facade class RemoteConfigRepositoryKt for these constants.
 */
@file:JvmName("RemoteConfigRepositoryKt")

package com.norletix.go_app.repositories.config

const val KEY_NEARBY_SHOPS_RADIUS = "nearby_shops_radius"
const val NEARBY_SHOPS_LOCATION_REQUEST_VIEW_LIMIT = "nearby_shops_location_request_view_limit"
const val APP_OPEN_COUNT_TRIGGER = "app_open_count_trigger"
const val INSPECTION_SUBMISSION_COUNT_TRIGGER = "inspection_submission_count_trigger"
const val VEHICLE_VIEW_COUNT_TRIGGER = "vehicle_view_count_trigger"
const val DURATION_BETWEEN_REVIEWS = "duration_between_reviews"
const val HELP_CENTER_URL = "help_center_url"
const val RELEASE_NOTES_URL = "release_notes_url"
const val TRAINING_VIDEOS_URL = "training_videos_url"
const val PRIVACY_POLICY_URL = "privacy_policy_url"
const val INSPECTION_QUEUE_RETRY_COUNT = "inspection_queue_retry_count"
const val ADD_PART_TO_WO_UPDATE = "add_part_to_work_order_update"
const val FS_ENABLED = "fs_enabled"
const val ENCRYPTED_PREFERENCES = "android_encrypted_preferences"
const val RTE_LOAD_DELAY_SAMSUNG = "rte_delay_samsung"
const val DATADOG_ENABLED_ANDROID = "datadog_enabled_android"
const val DATADOG_SAMPLE_RATE = "datadog_sample_rate"
const val DATADOG_TRACE_SAMPLE_RATE = "datadog_trace_sample_rate"
const val APP_UPDATE_RECOMMENDATION_INTERVAL = "app_update_recommendation_interval"
/**
 * This key uses hyphens where the others use underscores, and lookups pass the string exactly as
 * written.
 */
const val SCHEDULING_MAINTENANCE = "scheduling-maintenance"
const val IMAGE_DECODER_UNSUPPORTED_MANUFACTURERS = "android_image_decoder_unsupported_manufacturers"
