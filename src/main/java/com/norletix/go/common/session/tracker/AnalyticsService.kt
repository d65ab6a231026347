package com.norletix.go.common.session.tracker

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.os.Bundle
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import com.norletix.go.common.extensions.round
import com.norletix.go.common.featureflag.FeatureFlagLibrary
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.RemoteConfigState
import com.norletix.go.common.global.utils.connectivity.NetworkMonitor
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.getUserRole
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.session.SessionLibrary
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.delegate.DatadogScreenTracker
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics
import io.heap.core.Heap
import settings.AuthSettingsStore
import timber.log.Timber
import javax.inject.Inject

class AnalyticsService @Inject constructor(
    @ApplicationContext context: Context,
    featureFlags: FeatureFlags,
    sessionService: SessionService,
) {
    companion object {
        const val TRACK_NOTIFICATION_OPEN = "NotificationOpenAndroid"
        const val TRACK_NOTIFICATION_RECEIVE = "NotificationReceiveAndroid"
        const val TRACK_NOTIFICATION_TYPE = "notification_type"
        const val NEARBY_SHOP_IM_HERE_BUTTON_CLICKED = "Android || GO || Home || Nearby shops || Button - I'm here"
        const val TRACK_REPAIR_ORDER_COUNT = "Android || GO || Home || Repair Orders || Repair Order current count - "
        const val TRACK_REPAIR_ORDER_SORT_OPTION = "Android || GO || Home || Repair Orders || Sort Options"
        const val TRACK_REPAIR_ORDER_SORT_METHOD_CHANGED = "Android || GO || Home || Repair Orders || Sort Method Changed - "
        const val TRACK_REPAIR_ORDER_DETAIL_VIEW_LOADED = "Android || GO || Repair Order Detail View || Detail view loaded"
        const val TRACK_REPAIR_ORDER_DETAIL_VIEW_CALL = "Android || GO || Repair Order Detail View || Button tap - called"
        const val TRACK_REPAIR_ORDER_DETAIL_VIEW_CALL_FLEET_MANAGER = "Android || GO || Repair Order Detail View || Button tap - call fleet manager"
        const val TRACK_UNWATCH_VEHICLE_SUCCESS = "Android || GO || Home || Repair Orders || Unwatch Vehicle - success"
        const val TRACK_UNWATCH_VEHICLE_FAILED = "Android || GO || Home || Repair Orders || Unwatch Vehicle - failed"
        const val TRACK_TAB_BAR_SHOP_TAB = "Android || GO || Tab Bar || Shop Tap"

        const val USER_DEFINED_LANGUAGE = "User Defined Language"
        const val EVENT_LOADED_NORLETIX_GO_APP = "Loaded Norletix Go App"
        const val EVENT_PUSH_NOTIFICATIONS_ENABLED = "Push Notifications Enabled"
        const val EVENT_PUSH_NOTIFICATIONS_DISABLED = "Push Notifications Disabled"
        const val EVENT_PUSH_NOTIFICATIONS_SETTINGS = "Push Notifications Settings"
        const val EVENT_SELECTED_SEARCH_RESULT = "Selected search result"

        const val EVENT_DISPLAY_MODE = "display_mode"
        const val EVENT_DISPLAY_MODE_TYPE = "display_mode_type"
        const val EVENT_HAS_ANDROID_AUTO = "has_android_auto"

        const val EVENT_SCANNED_QR_CODE = "Scanned URL QR Code"
        const val INVALID_SCANNED_QR_CODE = "scanned_qr_code_invalid_type"

        const val EVENT_SCANNED_BARCODE = "scanned_barcode"
        const val ATTRIBUTE_SCAN_TYPE = "scan_type"
        const val ATTRIBUTE_RESOURCE_TYPE = "resource_type"
        const val ATTRIBUTE_URL = "url"

        // App Shortcuts
        const val EVENT_SELECTED_APP_QUICK_ACTION = "selected_app_quick_action"
        const val ATTRIBUTE_ACTION_KEY = "action"
        const val ATTRIBUTE_ACTION_CREATE_ISSUE = "create_issue"
        const val ATTRIBUTE_ACTION_START_INSPECTION = "start_inspection"
        const val ATTRIBUTE_NAVIGATION_SOURCE = "navigation_source"

        const val INSPECTION_SUCCEEDED = "inspection_succeeded"
        const val INSPECTION_FAILED_RECOVERABLE = "inspection_failed_recoverable"
        const val INSPECTION_FORM_OPEN_ISSUES_ACKNOWLEDGEMENT_FAILED = "inspection_form_open_issues_acknowledgement_failed"
        const val INSPECTION_FORM_RESOLVED_ISSUES_ACKNOWLEDGEMENT_FAILED = "inspection_form_resolved_issues_acknowledgement_failed"
        const val FAILED_INSPECTION_RECOVERED = "failed_inspection_recovered"
        const val INSPECTION_FAILED_UNRECOVERABLE = "inspection_failed_unrecoverable"
        const val INSPECTION_ITEM_FAILED = "inspection_item_failed"

        // Root Detection
        const val ROOT_DETECTION = "root_detection"
        const val ROOT_DETECTION_RESULTS = "root_detection_results"

        /**
         * Firebase/Heap Key to let know if response is coming from cache
         */
        const val EVENT_CACHE_HIT = "cache_hit"

        /**
         * Firebase/Heap Key to log requests using request in app review
         */
        const val EVENT_REQUESTED_APP_REVIEW = "requested_app_review"

        /**
         * Builds a new instance on every call; nothing is cached.
         */
        fun get(
            context: Context,
            featureFlags: FeatureFlags,
            sessionService: SessionService,
        ): AnalyticsService {
            return AnalyticsService(context, featureFlags, sessionService)
        }
    }

    val context: Context
    val featureFlags: FeatureFlags
    val sessionService: SessionService

    init {
        this.context = context
        this.featureFlags = featureFlags
        this.sessionService = sessionService
    }

    private val loggingTag: String = "AnalyticsService"

    /**
     * Returns the name of the resource associated with the given resource ID.
     *
     * @param resId The resource ID.
     * @return The name of the resource.
     */
    private fun getResourceNameById(resId: Int) = context.resources.getResourceEntryName(resId)

    /**
     * Logs the execution metrics of an operation, adding network stats when it is a network call.
     *
     * This function logs the execution time, response size and, for network calls, network-related
     * information such as connectivity status, WiFi level, cellular connection status, and metered
     * connection status.
     *
     * @param metricName The name of the measured operation; names starting with "https://" count as network calls.
     * @param start The timestamp when the operation started.
     * @param end The timestamp when the operation ended.
     * @param sizeInBytes The size of the response in bytes. Defaults to 0 if not provided.
     */
    fun logExecutionMetrics(
        metricName: String,
        start: Long,
        end: Long,
        sizeInBytes: Long = 0L,
    ) {
        // Divides by 1024 once, so the value is in KB despite the name. For example, 2048 bytes
        // gives 2.0 and 1536 bytes gives 1.5.
        val roundedMB = (sizeInBytes.toDouble() / 1024).round(2)
        val isNetworkCall = metricName.startsWith("https://", ignoreCase = true)
        Timber.d(
            "[Execution Metrics] $metricName \n" +
                "⏰ Duration: ${end - start}ms " +
                (if (sizeInBytes != 0L) "\n⚖️ Size: $roundedMB KB" else "") + "\n" +
                (if (isNetworkCall) "\uD83D\uDEDC Network stats: ${NetworkMonitor.NetworkStats}" else ""),
        )

        // Metrics are sent only when capturePerformanceMetrics is on and either this is a release
        // build or the local override flag is on. Otherwise they are only written to the debug
        // log.
        if (featureFlags.capturePerformanceMetrics.enabled && (
                SessionLibrary.buildType == "release" ||
                    featureFlags.capturePerformanceMetricsLocal.enabled
            )
        ) {
            val stats = NetworkMonitor.NetworkStats
            track(
                "network_metrics",
                mapOf(
                    "metric_name" to metricName,
                    "is_network_call" to isNetworkCall,
                    "execution_time_in_ms" to (end - start).toString(),
                    "response_size_in_kb" to roundedMB.toString(),
                    "network_has_internet" to stats.hasInternet,
                    "network_is_wifi" to stats.isWifi,
                    "network_wifi_level" to stats.wifiLevel,
                    "network_is_cellular" to stats.isCellular,
                    "network_is_metered" to stats.isMetered,
                    "network_dns_servers" to stats.dnsServers.toString(),
                    "network_response_time" to stats.responseTime,
                ),
            )
        }
    }

    /**
     * Tracks an event with an optional set of additional properties. If the properties is not provided, only the user and account information will be tracked.
     *
     * @param event The name of the event to track.
     * @param additionalProperties Optional additional properties to include in the tracked event.
     */
    fun track(
        event: String,
        additionalProperties: Map<String, Any?>? = null,
    ) {
        val user = sessionService.user
        // The account is read only when logged in; otherwise accountId stays null.
        val accountId = if (sessionService.isLoggedIn) sessionService.account.id else null

        val properties = mutableMapOf<String, Any?>()

        // With no user, the user, account and push-token keys are left out and the system device
        // language is added instead.
        if (user != null) {
            properties["userId"] = user.id
            properties["accountId"] = accountId
            properties["appVersion"] = FeatureFlagLibrary.goAppVersion
            properties["appVersionCode"] = FeatureFlagLibrary.goAppVersionCode
            properties["id"] = user.id
            properties["pushNotificationToken"] = sessionService.pushNotificationToken

            additionalProperties?.let {
                // Added after the base keys, so a caller key with the same name replaces the base
                // value.
                properties.putAll(it)
            }
        } else {
            properties["appVersion"] = FeatureFlagLibrary.goAppVersion
            properties["appVersionCode"] = FeatureFlagLibrary.goAppVersionCode
            // An empty locale list gives null here, which becomes an empty string.
            properties["systemDeviceLanguage"] = LocaleManagerCompat.getSystemLocales(context)[0]?.language ?: ""

            additionalProperties?.let {
                properties.putAll(it)
            }
        }
        // Set last, so it overrides any "installID" passed in additionalProperties.
        properties["installID"] = AuthSettingsStore().installId
        Timber.tag(loggingTag).d("Logging event: $event, properties: $properties")
        // Firebase receives only additionalProperties, with every value turned into a string. A
        // null becomes "null". The session keys above are not sent to Firebase.
        FirebaseAnalytics.getInstance(context).logEvent(
            event.replace(" ", "_"),
            bundleOf(
                *(additionalProperties ?: emptyMap()).map { it.key to "${it.value}" }.toTypedArray(),
            ),
        )
        // Heap receives events only after remote config is initialized and the heap flag is on.
        // Earlier events reach only Firebase.
        if (RemoteConfigState.isInitialized && featureFlags.heap.enabled) {
            // Heap gets the full property map with string values, so a null value is sent as
            // "null".
            val heapProperties = properties.map { it.key to "${it.value}" }.toMap()
            if (event == TRACK_NOTIFICATION_RECEIVE) {
                heapProperties.toMutableMap()[TRACK_NOTIFICATION_TYPE] = "${properties[TRACK_NOTIFICATION_TYPE]}"
            }
            Heap.track(
                event,
                heapProperties,
            )
        }
    }

    /**
     * Tracks the given [account] properties with [DatadogService] and, when enabled, with Heap.
     *
     * @param account The account to track properties for.
     */
    fun trackAccount(account: Account) {
        DatadogService.trackAccountProperties(account)

        if (RemoteConfigState.isInitialized && featureFlags.heap.enabled) {
            // Nothing is sent to Heap when there is no user; the Datadog call above still runs.
            sessionService.user?.let { user ->
                Heap.addUserProperties(
                    mapOf(
                        "userId" to (user.id ?: ""),
                        "accountId" to (account.id ?: ""),
                        "appVersion" to (FeatureFlagLibrary.goAppVersion ?: ""),
                        "id" to (user.id ?: ""),
                        "userRole" to account.getUserRole(user.technician == true),
                        "systemDeviceLanguage" to (LocaleManagerCompat.getSystemLocales(context)[0]?.language ?: ""),
                        "installID" to AuthSettingsStore().installId,
                    ),
                )
                // A null user id is sent as the string "null".
                Heap.identify("${user.id}")
            }
        }
    }

    /**
     * Tracks the navigation of a [NavDestination] [destination] with optional [args].
     *
     * @param destination The [NavDestination] to be tracked.
     * @param args Optional arguments to be tracked.
     * @param isCompose Whether the [destination] is a Jetpack Compose screen.
     */
    fun trackNavigation(
        destination: NavDestination,
        args: Bundle?,
        isCompose: Boolean = false,
    ) {
        // Destinations without a route fall back to the resource entry name of their id.
        var route = destination.route ?: getResourceNameById(destination.id)
        // Replaces each placeholder with its argument value. For example, "vehicle/{id}" with
        // id=42 becomes "vehicle/42". Placeholders with no matching argument stay as they are.
        args?.keySet()?.forEach { keySet ->
            route = route.replace("{$keySet}", "${args.get(keySet)}")
        }
        FirebaseScreenTracker().logScreenView(route, null)
        DatadogScreenTracker().logScreenView(route, null)

        val params = mutableMapOf<String, Any?>()
        // The prefix names the keys. A Compose screen with an argument id produces
        // "compose_screen_path" and "compose_nav_param_id".
        val prefix = if (isCompose) "compose" else "view"
        params["${prefix}_screen_path"] = route
        params["isCompose"] = isCompose
        args?.keySet()?.forEach { nextKey ->
            if (nextKey != "android-support-nav:controller:deepLinkIntent") {
                params["${prefix}_nav_param_$nextKey"] = "${args.get(nextKey)}"
            }
        }
        track("screen_view", params)
    }
}
