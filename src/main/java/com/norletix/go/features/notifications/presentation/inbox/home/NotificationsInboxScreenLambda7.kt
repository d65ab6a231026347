/*
 * Emits the lazy list section header for the localized "earlier" string.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import ui.sectionheader.SectionHeader

/**
 * It has the same shape as the today header; only the string resource differs.
 */
internal val NotificationsInboxScreenLambda7: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
        stringResource(
            R.string.features_notifications_presentation_inbox_earlier,
        ),
    )
}
