/*
 * Draws the gear icon at IconSpacing.twentyFour, with a localized settings content description for
 * accessibility services.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.features.notifications.presentation.inbox.R
import app.theme.IconSpacing

/**
 * No tint is given, so Icon falls back to the current content color from the surrounding
 * composition.
 */
internal val NotificationsInboxScreenLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gear),
        contentDescription = stringResource(
            R.string.features_notifications_presentation_inbox_cd_settings,
        ),
        modifier = Modifier.size(IconSpacing.twentyFour),
    )
}
