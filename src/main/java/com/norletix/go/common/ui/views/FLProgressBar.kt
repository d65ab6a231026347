/*
 * Shows a thin, full-width indeterminate progress bar inside the app theme, which is picked from
 * the system dark-mode setting. The only choice it makes is the track colour, which switches on
 * `isPaperBackground`.
 */
package com.norletix.go.common.ui.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.ThemeSchemes.AppTheme as FleetioTheme
import app.theme.ThemeAccessor

@Composable
fun FlProgressBar(modifier: Modifier = Modifier, color: Color = ThemeAccessor.colors.roles.brand, isPaperBackground: Boolean = false) {
    // The default `color` is evaluated at the call site, before this theme wrapper applies, so it
    // resolves against the caller's theme rather than this one.
    FleetioTheme(isSystemInDarkTheme()) {
        // The track needs a different shade when drawn on a paper background.
        val backgroundColor = if (isPaperBackground) {
            ThemeAccessor.colors.fills.background.default.clipboard
        } else {
            ThemeAccessor.colors.roles.lightGray
        }

        // No progress value is passed, so the indicator animates indeterminately. Its 1 dp height
        // and full width are added after the caller's modifier.
        LinearProgressIndicator(
            modifier = modifier
                .fillMaxWidth()
                .height(1.dp),
            color = color,
            trackColor = backgroundColor
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingBarPreview() {
    FleetioTheme {
        FlProgressBar()
    }
}
