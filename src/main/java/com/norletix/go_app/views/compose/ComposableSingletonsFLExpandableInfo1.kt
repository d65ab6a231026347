/*
 * Renders the fixed sample text "Title 1" in the theme's gray900 colour with the callout1
 * typography style.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLExpandableInfo1 {
  @Composable
  operator fun invoke()  {
      Text(text = "Title 1", color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.callout1)
  }
}
