/*
 * Renders "Title 2" with the same gray900 colour and callout1 style as "Title 1", so both titles
 * match.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLExpandableInfo3 {
  @Composable
  operator fun invoke()  {
      Text(text = "Title 2", color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.callout1)
  }
}
