/*
 * Gives padding for the right side of a category row: Spacing.sixteen at the start,
 * Spacing.thirtyTwo at the end, and zero top and bottom.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing

internal object NotificationCategoryRightListItemStyle : ListItemPadding {
    override val padding: PaddingValues = PaddingValues(
        start = Spacing.sixteen,
        end = Spacing.thirtyTwo
    )
}
