/*
 * Logs a failure posting notification settings and permissions as a Timber error.
 */
package com.norletix.go_app.features.home

import timber.log.Timber

fun logNotificationPermissionAndSettingsError(e: Throwable) {
    Timber.e(e, "Error posting notification settings and permissions")
}
