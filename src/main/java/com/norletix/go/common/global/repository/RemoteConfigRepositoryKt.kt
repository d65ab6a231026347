/*
 * Defines the string keys used to look up remote configuration values, and the JvmName gives Java
 * callers a class named RemoteConfigRepositoryKt to reach them through.
 */
@file:JvmName("RemoteConfigRepositoryKt")

package com.norletix.go.common.global.repository

const val KEY_NEARBY_SHOPS_RADIUS = "nearby_shops_radius"
const val RELEASE_NOTES_URL = "release_notes_url"
const val HELP_CENTER_URL = "help_center_url"
const val TRAINING_VIDEOS_URL = "training_videos_url"
const val PRIVACY_POLICY_URL = "privacy_policy_url"
const val VEHICLE_VIEW_COUNT_TRIGGER = "vehicle_view_count_trigger"
const val INSPECTION_SUBMISSION_COUNT_TRIGGER = "inspection_submission_count_trigger"
const val NEARBY_SHOPS_LOCATION_REQUEST_VIEW_LIMIT = "nearby_shops_location_request_view_limit"
const val STRIPE_TERMS_AND_CONDITION_URL = "stripe_terms_and_condition_url"
const val APP_OPEN_COUNT_TRIGGER = "app_open_count_trigger"
const val DURATION_BETWEEN_REVIEWS = "duration_between_reviews"
const val FULLSTORY_ACCOUNT_BLACKLIST = "fullstory_account_blacklist"
/**
 * The key string starts with an android_ prefix that the constant's name leaves out.
 */
const val IMAGE_DECODER_UNSUPPORTED_MANUFACTURERS = "android_image_decoder_unsupported_manufacturers"
const val USE_NORLETIX_GO_OFFLINE_URL = "use_norletix_go_offline_url"
/**
 * A few keys, this one among them, use hyphens instead of underscores, so changing them to the
 * underscore style would make them different keys.
 */
const val SCHEDULING_MAINTENANCE = "scheduling-maintenance"
const val INSPECTION_QUEUE_RETRY_COUNT = "inspection_queue_retry_count"
const val FS_ENABLED = "fs_enabled"
const val GENERATED_API_CLIENT = "generated-api-client"
const val ADD_PART_TO_WO_UPDATE = "add_part_to_work_order_update"
const val RTE_LOAD_DELAY_SAMSUNG = "rte_delay_samsung"
const val APP_UPDATE_RECOMMENDATION_INTERVAL = "app_update_recommendation_interval"
