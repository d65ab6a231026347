/*
 * Shows an offline notice inside the app theme as a rounded card holding a centred heading, a
 * centred message and a retry button. The button's click is passed straight to the caller's
 * onRetry callback. The composable keeps no state of its own, so the caller decides when to show
 * the card and what retrying does.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.theme.NorletixTheme
import app.theme.ThemeAccessor
import com.norletix.go_app.R
import ui.buttons.SecondaryAltButton

@Composable
fun OfflineContent(onRetry: () -> Unit) {
    NorletixTheme {
        // Padding is applied before clip and background, so the outer 8dp gap stays transparent
        // around the rounded, filled card.
        Column(
            modifier = Modifier
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeAccessor.colors.fills.background.default.clipboard),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column aligns its children to the start, so fillMaxWidth plus TextAlign.Center
            // is what centres this text.
            Text(
                text = stringResource(R.string.offline),
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                color = ThemeAccessor.colors.text.copy.ink,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.heading,
            )
            Text(
                text = stringResource(R.string.offline_message),
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                textAlign = TextAlign.Center,
                style = ThemeAccessor.typography.copy,
            )
            // Its own align overrides the column's start alignment, so only this button sits
            // horizontally centred.
            SecondaryAltButton(
                text = stringResource(R.string.try_again),
                onClick = { onRetry() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = CircleShape,
            )
        }
    }
}

@Preview
@Composable
private fun OfflineContentPreview() {
    // A no-op callback lets the card render in the preview, where tapping retry does nothing.
    OfflineContent(onRetry = {})
}
