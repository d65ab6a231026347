/*
 * Holds the fixed composable lambdas that draw the app feedback screen's top bar title, close
 * icon, snackbar and discard-feedback dialog text. Each lambda reads its colors and text styles
 * from ThemeAccessor whenever it is composed. The top bar title and the close icon take their
 * strings and drawable from the common UI module's resources, imported as CommonR. The dialog
 * texts come from this module's own R. The two dialog button lambdas have a RowScope receiver, so
 * they fit only slots that supply a row scope.
 */
package com.norletix.go.appfeedback.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norletix.go.common.ui.R as CommonR
import com.norletix.go.common.ui.views.FLSnackbar3
import app.theme.ThemeAccessor

/**
 * Every member is internal, so the lambdas are usable only within this module; each is created
 * once, when the object is first accessed, and the same instance is then reused by every caller.
 */
object ComposableSingletonsProvideAppFeedbackScreenKt {
    // Top bar title
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(CommonR.string.provide_app_feedback_title),
            color = ThemeAccessor.colors.text.copy.ink
        )
    }

    // Close icon of the top bar
    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(CommonR.drawable.ic_close),
            contentDescription = stringResource(CommonR.string.cd_cancel_icon),
            tint = ThemeAccessor.colors.icon.ink
        )
    }

    /**
     * Snackbar slot content: it passes the SnackbarData it receives to FLSnackbar3 unchanged, so
     * the text and action shown come from whatever data the snackbar host supplies.
     */
    internal val lambda_3: @Composable (SnackbarData) -> Unit = {
        FLSnackbar3(it)
    }

    // Discard button of the discard feedback dialog
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.provide_app_feedback_discard_feedback_dialog_discard_btn),
            style = ThemeAccessor.typography.copy,
            color = ThemeAccessor.colors.text.button.link.primary
        )
    }

    // Keep editing button of the discard feedback dialog
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.provide_app_feedback_discard_feedback_dialog_keep_editing_btn),
            style = ThemeAccessor.typography.copy,
            color = ThemeAccessor.colors.text.button.link.primary
        )
    }

    // Title of the discard feedback dialog
    internal val lambda_6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.provide_app_feedback_discard_feedback_dialog_title),
            style = ThemeAccessor.typography.featureHeading.copy(
                fontSize = 24.sp,
                lineHeight = 32.sp,
                fontWeight = FontWeight.Normal,
                color = ThemeAccessor.colors.text.copy.ink
            )
        )
    }

    // Message of the discard feedback dialog
    internal val lambda_7: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.provide_app_feedback_discard_feedback_dialog_message),
            style = ThemeAccessor.typography.copy,
            color = ThemeAccessor.colors.text.copy.ink
        )
    }
}
