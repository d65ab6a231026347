/*
 * Sends named analytics events to Firebase and logs each one through Timber with session context.
 * track reads the current user and account from a fresh SessionService and builds a property map
 * for the log line. It sends only the caller's own properties as Firebase parameters. The
 * companion holds the event names and parameter keys that callers pass in, plus a factory for code
 * outside dependency injection.
 */
package com.norletix.go_app.services

import com.norletix.go.common.session.services.SessionService
import android.content.Context
import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.extensions.currentMobileDevice
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import javax.inject.Inject

class AnalyticsService @Inject constructor(
    @ApplicationContext val context: Context,
) {
    private val loggingTag = "AnalyticsService"

    /**
     * get builds a new instance on every call instead of sharing one.
     */
    companion object {
        /**
         * Creates a new [AnalyticsService] for the given context.
         */
        fun get(context: Context): AnalyticsService = AnalyticsService(context)

        /**
         * Names with spaces reach Firebase with underscores, so "Loaded Example App" is logged as
         * Loaded_Example_App.
         */
        const val EVENT_LOADED_NORLETIX_GO_APP = "Loaded Example App"
        const val EVENT_PUSH_NOTIFICATION_LOADED = "Push Notification Opened"
        const val EVENT_PUSH_NOTIFICATIONS_ENABLED = "Push Notifications Enabled"
        const val EVENT_PUSH_NOTIFICATIONS_DISABLED = "Push Notifications Disabled"
        const val EVENT_SCANNED_BARCODE = "scanned_barcode"
        // Inspection
        const val INSPECTION_SUCCEEDED = "inspection_succeeded"
        const val FAILED_INSPECTION_RECOVERED = "failed_inspection_recovered"
        const val INSPECTION_FAILED_RECOVERABLE = "inspection_failed_recoverable"
        const val INSPECTION_FAILED_UNRECOVERABLE = "inspection_failed_unrecoverable"
        const val INSPECTION_ITEM_FAILED = "inspection_item_failed"

        const val EVENT_PUSH_NOTIFICATION_RECEIVED_IN_FOREGROUND = "Push Notification Received in Foreground"

        const val EVENT_SELECTED_SEARCH_RESULT = "Selected search result"

        // Security
        const val ROOT_DETECTION = "root_detection"
        const val ROOT_DETECTION_RESULTS = "root_detection_results"

        // QR Scan
        const val EVENT_SCANNED_QR_CODE = "Scanned URL QR Code"
        const val ATTRIBUTE_URL = "url"
        const val ATTRIBUTE_SCAN_TYPE = "scan_type"
        const val ATTRIBUTE_ACTION_KEY = "action"
        const val ATTRIBUTE_ACTION_START_INSPECTION = "start_inspection"
        const val ATTRIBUTE_ACTION_CREATE_ISSUE = "create_issue"
        const val ATTRIBUTE_RESOURCE_TYPE = "resource_type"
        const val INVALID_SCANNED_QR_CODE = "scanned_qr_code_invalid_type"

        // App Rating
        const val EVENT_REQUESTED_APP_REVIEW = "requested_app_review"
        const val ATTRIBUTE_NAVIGATION_SOURCE = "navigation_source"

        // App Shortcuts
        const val EVENT_SELECTED_APP_QUICK_ACTION = "selected_app_quick_action"

        // Observability Display Mode
        const val EVENT_DISPLAY_MODE = "display_mode"
        const val EVENT_DISPLAY_MODE_TYPE = "display_mode_type"
        const val EVENT_HAS_ANDROID_AUTO = "has_android_auto"
    }

    /**
     * Tracks an analytics event with optional properties.
     * Logs the event together with session details, then sends it to Firebase
     * with spaces in the event name replaced by underscores and only [additionalProperties] as parameters.
     *
     * @param event The name/label of the event
     * @param additionalProperties Optional map of event properties
     */
    fun track(event: String, additionalProperties: Map<String, Any?>?) {
        // A new SessionService is built for each read, and the account is only used when a user is
        // present.
        val user = SessionService(context).user
        val account = SessionService(context).account
        val props = mutableMapOf<String, Any?>()
        // A signed-in session adds user, account and version fields, while otherwise only the app
        // version is added.
        if (user != null) {
            props["userId"] = user.id
            props["accountId"] = account.id
            props["appVersion"] = MobileDevice.currentMobileDevice(context).goAppVersion
            props["email"] = user.email
            props["id"] = user.id
            // Caller properties are added last, so a caller key such as id overrides the session
            // value.
            props.putAll(additionalProperties ?: emptyMap())
        } else {
            props["appVersion"] = MobileDevice.currentMobileDevice(context).goAppVersion
            additionalProperties?.let { props.putAll(it) }
        }
        // props, including the user's email, goes only to this log line and is never sent to
        // Firebase.
        Timber.tag(loggingTag).i("Logging event: $event, properties: $props")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Only spaces are replaced, so "Selected search result" becomes Selected_search_result.
        val firebaseEventName = event.replace(" ", "_")
        val firebaseParams = ParametersBuilder()
        // Each value is sent through toString, so a null value arrives as the string "null". A
        // null map sends no parameters at all.
        additionalProperties?.toList()?.forEach { (key, value) ->
            firebaseParams.param(key, value.toString())
        }
        firebaseAnalytics.logEvent(firebaseEventName, firebaseParams.bundle)
    }
}
