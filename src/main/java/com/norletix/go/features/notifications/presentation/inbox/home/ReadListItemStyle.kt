/*
 * Padding for a read notification row without supporting content: sixteen at the start, twelve at
 * the bottom, and zero elsewhere.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.PaddingValues
import app.features.list.ListItemPadding
import app.theme.Spacing2 as Spacing

/**
 * Differs from UnReadListItemStyle only in its start inset.
 */
object ReadListItemStyle : ListItemPadding {
    override val padding: PaddingValues =
        PaddingValues(
            start = Spacing.sixteen,
            end = Spacing.zero,
            top = Spacing.zero,
            bottom = Spacing.twelve,
        )
}
