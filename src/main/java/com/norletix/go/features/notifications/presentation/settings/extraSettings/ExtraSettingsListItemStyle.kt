/*
 * Supplies list item padding for extra settings rows, with 32 units horizontally and 16
 * vertically, the same horizontal inset as the info item.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2

object ExtraSettingsListItemStyle : ListItemPadding {
    override val padding: PaddingValues
    get() = PaddingValues(
        horizontal = Spacing2.thirtyTwo,
        vertical = Spacing2.sixteen
    )
}
