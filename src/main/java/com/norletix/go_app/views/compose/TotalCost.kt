/*
 * Shows one full-width row with a localized total label at the start and a caller-formatted amount
 * at the end, both in a shared text style; the second overload forwards to the first under other
 * parameter names.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.LocalNorletixTypography

import app.theme.ThemeColors
import app.theme.ThemeColorsProvider

/**
 * Previews the row with a sample amount and the palette from ThemeColorsProvider.localColors.
 */
@Composable
@Preview(showBackground = true)
private fun Preview() {
  TotalCost(
    totalCost = "$199.99",
    uiLibraryColor = ThemeColorsProvider.localColors.current,
  )
}

/**
 * Default style is body1 recolored with uiLibraryColor.text.copy.ink; passing a style drops that
 * palette color.
 */
@Composable
fun TotalCost(
  totalCost: String,
  uiLibraryColor: ThemeColors,
  style: TextStyle = LocalNorletixTypography.current.body1.copy(color = uiLibraryColor.text.copy.ink),
) {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // SpaceBetween separates label and amount; padding is 16.dp on every side.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top,
    ) {
      Text(text = stringResource(R.string.part_sets_breakdown_total), style = style)

      Text(text = totalCost, style = style)
    }
  }
}

/**
 * The same row, for callers that name the amount total and the palette colorPalette.
 */
@Composable
fun TotalCost(
  total: String,
  colorPalette: ThemeColors,
) {
  // No style is passed, so the default always applies.
  TotalCost(totalCost = total, uiLibraryColor = colorPalette)
}
