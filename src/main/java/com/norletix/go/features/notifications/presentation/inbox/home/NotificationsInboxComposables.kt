package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Spacing2
import app.theme.ThemeAccessor
import com.norletix.go.features.notifications.presentation.inbox.R
import ui.sectionheader.SectionHeader

/** The inbox title shown in the top app bar. */
@Composable
internal fun NotificationsInboxTitle() {
    NotificationsInboxScreenLambda1()
}

/** The settings gear of the inbox top app bar. */
@Composable
internal fun NotificationsInboxSettingsIcon() {
    NotificationsInboxScreenLambda2()
}

/** The sticky header above a section of the inbox list ("Today", "Earlier"). */
@Composable
internal fun NotificationLabelComposable(text: String) {
    SectionHeader(text)
}

/**
 * Sticky header of the category filter sheet: its title, and a button that clears every selected
 * category (ClearAllCategories).
 */
@Composable
internal fun NotificationFilterHeader(onEvent: (NotificationsInboxScreenContract.Event) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeAccessor.colors.fills.background.default.paper)
            .padding(horizontal = Spacing2.sixteen, vertical = Spacing2.eight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.features_notifications_presentation_inbox_filter_categories),
            style = ThemeAccessor.typography.featureHeading,
            color = ThemeAccessor.colors.text.copy.ink,
        )
        TextButton(onClick = { onEvent(NotificationsInboxScreenContract.Event.ClearAllCategories) }) {
            Text(
                text = stringResource(R.string.features_notifications_presentation_inbox_clear_all),
                style = ThemeAccessor.typography.metaMediumAlt,
                color = ThemeAccessor.colors.text.button.link.primary,
            )
        }
    }
}
