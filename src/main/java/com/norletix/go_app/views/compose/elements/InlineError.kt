/*
 * Wraps any composable content in a top-start column and, when a message is given, shows that
 * message as styled text below the content. The preview renders one text field with a message and
 * one without.
 */
package com.norletix.go_app.views.compose.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.theme.NorletixTheme

/**
 * The modifier goes only to the message text, not to the column or the wrapped content.
 */
@Composable
fun InlineError(
  modifier: Modifier = Modifier,
  message: String? = null,
  style: TextStyle = NorletixTheme.typography.body2.copy(color = NorletixTheme.color.red.core),
  content: @Composable () -> Unit,
) {
  Column (
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    content()
    // A null message emits nothing, so the column holds just the content.
    message?.let {
      Text(
        text = it,
        modifier = modifier,
        style = style
      )
    }
  }
}

@Preview(showBackground = true)
@Composable
private fun PreviewInlineError() {
  Column (
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    InlineError(
      message = "Oh no!",
      content = {
        TextField(
          value = "",
          onValueChange = {},
        )
      }
    )

    InlineError(
      content = {
        TextField(
          value = "",
          onValueChange = {},
        )
      }
    )
  }
}
