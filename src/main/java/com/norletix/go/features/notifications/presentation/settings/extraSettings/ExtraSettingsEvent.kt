/*
 * Defines the event that carries a setting key and its new on/off value.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

interface ExtraSettingsEvent {

    data class UpdateSettings(
        val key: String,
        val value: Boolean
    ): ExtraSettingsEvent

}
