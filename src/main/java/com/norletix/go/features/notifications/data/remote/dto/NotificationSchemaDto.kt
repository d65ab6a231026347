/*
 * Holds a map of setting names to on/off flags, empty by default.
 */
package com.norletix.go.features.notifications.data.remote.dto

data class NotificationSchemaDto(
    val settings: HashMap<String, Boolean> = HashMap(),
)
