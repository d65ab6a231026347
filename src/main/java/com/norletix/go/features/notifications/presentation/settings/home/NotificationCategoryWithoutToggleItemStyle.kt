/*
 * Gives padding for a category row that has no toggle: Spacing.thirtyTwo on both horizontal sides
 * and Spacing.sixteen above and below.
 */
package com.norletix.go.features.notifications.presentation.settings.home

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing

internal object NotificationCategoryWithoutToggleItemStyle : ListItemPadding {
    override val padding: PaddingValues = PaddingValues(
        horizontal = Spacing.thirtyTwo,
        vertical = Spacing.sixteen
    )
}
