/*
 * Shows a one-line rating summary in gray600 body2 text, spaced 4dp apart: the score printed with
 * one decimal, a 12dp-tall RatingBar, then the review count in parentheses. A null rating shows
 * "0.0" and a bar built from 0.0, and a null count shows "(0)".
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.models.StarRating
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun RatingSummary(
    rating: Double?,
    reviewCount: Int?
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rating is passed through StarRating.round before "%.1f" formats it, so the preview's
        // 1.0 is shown with one decimal.
        Text(
            text = rating?.let { StarRating.round(it) }?.let { "%.1f".format(it) } ?: "0.0",
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2
        )
        // The bar gets the unrounded rating, not the value shown in the text before it.
        RatingBar(
            modifier = Modifier.height(12.dp),
            rating = rating ?: 0.0
        )
        Text(
            text = reviewCount?.let { "($it)" } ?: "(0)",
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RatingSummaryPreview() {
    RatingSummary(1.0, 3)
}
