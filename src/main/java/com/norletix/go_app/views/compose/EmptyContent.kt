/*
 * Shows a message in a box that fills the available space, placed horizontally centred and partway
 * above the vertical centre. The default text style is the theme headline in the given colour.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.theme.NorletixTheme

/**
 * Because style is built from color by default, passing only color recolours the text, while
 * passing style ignores color.
 */
@Composable
fun EmptyContent(
  message: String,
  modifier: Modifier = Modifier,
  color: Color = NorletixTheme.color.gray.gray700,
  style: TextStyle = NorletixTheme.typography.headline1.copy(color = color),
) {
  // A vertical bias of -0.33 places the text a third of the way from the centre toward the top.
  // With 800px of free space, the offset is 400 × 0.67 ≈ 268px from the top.
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = BiasAlignment(0f, -0.33f),
  ) {
    // The centred text alignment also centres wrapped lines.
    Text(
      text = message,
      modifier = Modifier.padding(16.dp),
      textAlign = TextAlign.Center,
      style = style,
    )
  }
}

@Composable
@Preview(showSystemUi = true)
private fun Preview() {
  EmptyContent("Sorry, No Preview Here!")
}
