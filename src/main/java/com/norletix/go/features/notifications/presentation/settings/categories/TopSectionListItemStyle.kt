package com.norletix.go.features.notifications.presentation.settings.categories

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2

object TopSectionListItemStyle : ListItemPadding {
    /**
     * Built once, and padding returns this same instance on every read.
     */
    private val paddingValues = PaddingValues(
        horizontal = Spacing2.thirtyTwo,
        vertical = Spacing2.sixteen
    )

    override val padding: PaddingValues get() = paddingValues
}
