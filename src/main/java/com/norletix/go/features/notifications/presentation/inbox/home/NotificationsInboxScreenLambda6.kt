/*
 * Emits a section header labelled with the localized "today" string, as lazy list item content.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import ui.sectionheader.SectionHeader

/**
 * The LazyItemScope receiver lets it be passed directly as an item content block.
 */
internal val NotificationsInboxScreenLambda6: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(
        stringResource(
            R.string.features_notifications_presentation_inbox_today,
        ),
    )
}
