/*
 * Draws a two-row summary card inside a column filled with backgroundColor. A Summary titled with
 * title lists the first data point tinted with the theme's warning color and the second with its
 * ink color. Both color parameters default to theme background fills, so callers usually pass only
 * the two points and the title.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.norletix.go_app.features.warranties.view.list.Summary
import com.norletix.go_app.features.warranties.view.list.SummaryItem
import com.norletix.go_app.theme.NorletixTheme

import app.theme.CornerRadius
import app.theme.ThemeAccessor
import app.theme.Spacing2

@Composable
fun TwoDataPointWidget(
    firstPoint: DataPoint,
    secondPoint: DataPoint,
    backgroundColor: Color = ThemeAccessor.colors.fills.background.default.clipboard,
    cardColor: Color = ThemeAccessor.colors.fills.background.default.paper,
    title: String
) {
    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before the card background, so the backgroundColor column shows as a
        // sixteen-unit margin above and beside the card, while the card's bottom edge gets no
        // margin.
        Summary(
            modifier = Modifier
                .padding(start = Spacing2.sixteen, top = Spacing2.sixteen, end = Spacing2.sixteen)
                .background(cardColor, RoundedCornerShape(CornerRadius.sixteen)),
            title = title,
            items = listOf(
                SummaryItem(
                    firstPoint.label,
                    firstPoint.count,
                    NorletixTheme.color.warning
                ),
                SummaryItem(
                    secondPoint.label,
                    secondPoint.count,
                    NorletixTheme.color.ink
                )
            )
        )
    }
}
