/*
 * Supplies the fixed text content for a dialog that asks whether to leave without saving: two
 * button labels, a title, a description and a preview that shows DiscardDialog with empty
 * callbacks. Each lambda is built once, when the object is first used, and is then reused. All
 * colors and text styles come from ThemeAccessor, and the title overrides its size, weight and
 * line height.
 */
package com.norletix.go.features.shortcuts.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.R

/**
 * The two button labels take a RowScope receiver, so they can only be invoked inside a row scope,
 * such as a button's content slot; the title and description take no receiver.
 */
object `ComposableSingletons$DiscardDialogKt` {

    // Label of the discard button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.discard),
            style = ThemeAccessor.typography.copy.copy(
                color = ThemeAccessor.colors.text.button.link.primary
            )
        )
    }

    // Label of the cancel button
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = ThemeAccessor.typography.copy.copy(
                color = ThemeAccessor.colors.text.button.link.primary
            )
        )
    }

    // Dialog title
    internal val lambda_3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.leave_without_saving),
            style = ThemeAccessor.typography.heading.copy(
                color = ThemeAccessor.colors.text.copy.ink,
                fontSize = 24.sp,
                fontWeight = FontWeight(400),
                lineHeight = 32.sp
            )
        )
    }

    // Dialog description
    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.discard_message_desc),
            style = ThemeAccessor.typography.copy.copy(
                color = ThemeAccessor.colors.text.copy.ink
            )
        )
    }

    // Preview content with no-op callbacks
    internal val lambda_5: @Composable () -> Unit = {
        DiscardDialog({}, {})
    }
}
