/*
 * Holds the category the extra settings screen shows. While it is null, the screen adds no setting
 * rows.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory

data class ExtraSettingsState(
    val category: NotificationCategory? = null,
)
