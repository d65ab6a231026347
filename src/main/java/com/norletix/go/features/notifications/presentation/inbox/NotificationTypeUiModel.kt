/*
 * Pairs a color with a drawable resource id for one notification type; the icon falls back to the
 * shared default icon when none is given.
 */
package com.norletix.go.features.notifications.presentation.inbox

import icons.IconResources
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class NotificationTypeUiModel(
    val color: Color,
    @DrawableRes val icon: Int =
        IconResources.defaultIcon,
)
