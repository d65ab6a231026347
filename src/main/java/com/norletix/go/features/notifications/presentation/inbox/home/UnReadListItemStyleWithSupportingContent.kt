/*
 * Padding for an unread row with supporting content: eight at the start and zero on the other
 * three sides.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing

/**
 * Same as UnReadListItemStyle but without its twelve bottom inset.
 */
object UnReadListItemStyleWithSupportingContent : ListItemPadding {
    override val padding =
        PaddingValues(
            start = Spacing.eight,
            end = Spacing.zero,
            top = Spacing.zero,
            bottom = Spacing.zero,
        )
}
