package com.norletix.go.features.notifications.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norletix.go.common.ui.views.FLSnackbar3 as FLSnackbar
import app.theme.ThemeAccessor

/**
 * Shared composable lambda instances used by the notifications settings navigation.
 */
internal object NotificationsSettingsNavigationSingletons {
    /** Back arrow icon. */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_arrow_left),
            stringResource(
                R.string
                    .features_notifications_presentation_settings_cd_back
            ),
            tint = ThemeAccessor.colors.icon.ink
        )
    }

    /** Info icon. */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_info_circle),
            stringResource(
                R.string
                    .features_notifications_presentation_settings_cd_info_icon
            ),
            tint = ThemeAccessor.colors.icon.ink
        )
    }

    /** Snackbar host content. */
    val lambda3: @Composable (SnackbarData) -> Unit = { it ->
        FLSnackbar(it)
    }

    /** "OK" text of the info dialog button. */
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(
                R.string
                    .features_notifications_presentation_settings_ok
            ),
            style = ThemeAccessor.typography.copy.copy(
                color = ThemeAccessor
                    .colors
                    .text
                    .button
                    .link
                    .primary
            )
        )
    }

    /** Info dialog title. */
    val lambda5: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string
                    .features_notifications_presentation_settings_info_dialog_title
            ),
            style = ThemeAccessor.typography.featureHeading.copy(
                color = ThemeAccessor.colors.text.copy.ink,
                fontSize = 24.sp,
                fontWeight = FontWeight(400),
                lineHeight = 32.sp
            )
        )
    }

    /** Info dialog message. */
    val lambda6: @Composable () -> Unit = {
        Text(
            stringResource(
                R.string
                    .features_notifications_presentation_settings_info_dialog_message
            ),
            style = ThemeAccessor.typography.copy.copy(
                color = ThemeAccessor.colors.text.copy.ink
            )
        )
    }
}
