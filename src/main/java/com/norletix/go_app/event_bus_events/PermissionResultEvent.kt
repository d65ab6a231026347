/*
 * Immutable value holding a request code, a list of permission names and a list of integer grant
 * results.
 */
package com.norletix.go_app.event_bus_events

data class PermissionResultEvent(val requestCode: Int, val permissions: List<String>, val grantResults: List<Int>)
