/*
 * Draws the vertical "more" icon at IconSpacing.twentyFour, with a localized menu content
 * description.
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
 * Like the gear icon it sets no tint and takes the current content color, unlike the horizontal
 * more icon in NotificationItemLambda1, which forces pencilOnPaper.
 */
internal val NotificationsInboxScreenLambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = stringResource(
            R.string.features_notifications_presentation_inbox_cd_menu,
        ),
        modifier = Modifier.size(IconSpacing.twentyFour),
    )
}
