/*
 * Gives list item padding for the left side of a notification category row: Spacing.thirtyTwo at
 * the start and Spacing.sixteen on the top, end and bottom.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing

internal object NotificationCategoryLeftListItemStyle : ListItemPadding {
    override val padding: PaddingValues = PaddingValues(
        start = Spacing.thirtyTwo,
        top = Spacing.sixteen,
        end = Spacing.sixteen,
        bottom = Spacing.sixteen
    )
}
