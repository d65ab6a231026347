/*
 * Builds a full-width list row that places a leading slot before the main content, both vertically
 * centred, with padding and gaps taken from the theme's medium spacing.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.theme.Spacing

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    leading: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The caller's modifier comes first in the chain, so its settings apply before the click
    // handling, width and padding added here.
    Row(
        modifier = modifier
            .instrumentClickableEnabled(enabled = enabled, onClick = onClick)
            .fillMaxWidth()
            .padding(Spacing.md),
        horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading is emitted before content, so in left-to-right layouts it sits on the left, with
        // one medium gap between them.
        leading()
        content()
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // Both lambdas are empty, so the preview shows only an empty padded row.
    ListItem(
        leading = {

        }) {

    }
}
