/*
 * Draws a text chip over arbitrary composable content, placed at a chosen alignment with padding.
 * The content is drawn first inside a Box and the chip after it, so the chip sits on top, and the
 * preview shows one overlay per corner.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norletix.go_app.theme.NorletixTheme

/**
 * The caller's modifier applies to the chip, not to the Box, and padding comes after align, so it
 * insets the chip from the chosen edge.
 */
@Composable
fun ChipOverlay(
    modifier: Modifier = Modifier,
    text: String,
    alignment: Alignment = Alignment.TopEnd,
    padding: Dp = 16.dp,
    color: Color = NorletixTheme.color.blue.tint,
    style: TextStyle = NorletixTheme.typography.caption,
    content: @Composable () -> Unit,
) {
    // TopStart positions only the content, because the chip sets its own alignment.
    Box(contentAlignment = Alignment.TopStart) {
        content()
        // The chip is emitted after the content, so it draws above it.
        Chip(
            text = text,
            modifier = modifier
                .align(alignment)
                .padding(padding),
            color = color,
            style = style,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    val alignments = listOf(
        Alignment.TopStart,
        Alignment.TopEnd,
        Alignment.BottomStart,
        Alignment.BottomEnd,
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        alignments.forEach {
            // The content is empty, so each Box takes its size from the chip alone.
            ChipOverlay(
                text = "Chip!",
                alignment = it,
                padding = 8.dp,
            ) { }
        }
    }
}
