/*
 * Draws a full-width text header over a background colour with padding. The String overload wraps
 * its text and hands it to the AnnotatedString overload, so both share one layout and the same
 * default colour and padding. A preview shows the rich-text form with one bold span.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.clipboard,
    padding: PaddingValues = PaddingValues(start = Spacing.md, top = Spacing.lg, end = Spacing.md, bottom = Spacing.xsm)
) {
    // Wrapping plain text without spans lets the styled overload do all the drawing, so layout
    // changes only need making once.
    SectionHeader(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        padding = padding
    )
}

@Composable
fun SectionHeader(
    text: AnnotatedString,
    modifier: Modifier = Modifier.Companion,
    color: Color = NorletixTheme.color.clipboard,
    padding: PaddingValues = PaddingValues(start = Spacing.md, top = Spacing.lg, end = Spacing.md, bottom = Spacing.xsm)
) {
    // Background is applied before padding, so the colour also fills the padded margin, and
    // fillMaxWidth then takes the width left inside that padding.
    Text(
        text = text,
        modifier = modifier
            .background(color)
            .padding(padding)
            .fillMaxWidth()
    )

}

@Preview
@Composable
private fun Preview() {
    SectionHeader(
        text = buildAnnotatedString {
            append("Sample Section Header: ")
            // Only "Part Number" gets the gray900 colour, body1 size and bold weight, while the
            // prefix keeps the Text defaults.
            withStyle(
                style = SpanStyle(
                    color = NorletixTheme.color.gray.gray900,
                    fontSize = NorletixTheme.typography.body1.fontSize,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("Part Number")
            }
        }
    )
}
