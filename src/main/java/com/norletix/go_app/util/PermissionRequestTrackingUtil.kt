package com.norletix.go_app.util

import android.content.Context

/**
 * Remembers, across launches, which runtime permissions the app has already asked for. Android
 * gives no rationale after a permanent denial, so "asked before and no rationale" is how the
 * callers tell that only the system settings can grant the permission now.
 */
object PermissionRequestTrackingUtil {
    private const val PREFERENCES = "permission_request_tracking"

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun setPermissionRequested(context: Context, permission: String) {
        preferences(context).edit().putBoolean(permission, true).apply()
    }

    fun setPermissionsRequested(context: Context, permissions: List<String>) {
        val editor = preferences(context).edit()
        permissions.forEach { editor.putBoolean(it, true) }
        editor.apply()
    }

    fun isPermissionRequestedBefore(context: Context, permission: String): Boolean =
        preferences(context).getBoolean(permission, false)

    // True when every one of the permissions was asked for before.
    fun isPermissionsRequestedBefore(context: Context, permissions: List<String>): Boolean =
        permissions.all { isPermissionRequestedBefore(context, it) }
}
