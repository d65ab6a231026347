/*
 * Padding for an unread notification row without supporting content: eight at the start, twelve at
 * the bottom, zero elsewhere.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing

/**
 * Its start inset is eight, half the read style's sixteen.
 */
object UnReadListItemStyle : ListItemPadding {
    override val padding: PaddingValues =
        PaddingValues(
            start = Spacing.eight,
            end = Spacing.zero,
            top = Spacing.zero,
            bottom = Spacing.twelve,
        )
}
