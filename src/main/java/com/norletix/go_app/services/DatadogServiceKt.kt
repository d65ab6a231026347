/*
 * Holds the shared settings that DatadogService reads: the release flag, the RUM configuration
 * builder, the traced hosts and the attribute key names.
 */
package com.norletix.go_app.services

import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.NavigationViewTrackingStrategy
import com.norletix.go_app.BuildConfig
import com.norletix.go_app.R

internal val isRelease = !BuildConfig.DEBUG
/**
 * Views are tracked from navigation destinations in nav_graph, and the caller adds the sample rate
 * and session listener before build.
 */
internal fun config(applicationId: String) = RumConfiguration.Builder(
    applicationId,
).useViewTrackingStrategy(
    NavigationViewTrackingStrategy(R.id.nav_graph, false),
).trackUserInteractions().trackLongTasks()
/**
 * Only requests to these two hosts are traced by the interceptors.
 */
internal val tracedHosts = listOf("https://secure.app.example", "https://stage.app.example")
internal val ENV_NAME = "production"
internal const val APP_VERSION = "appVersion"
internal const val ACCOUNT_ID = "Account.id"
internal const val USER_ID = "User.id"
internal const val USER_EMAIL = "User.email"
internal const val VIEW_NAME_KEY = "View.name"
