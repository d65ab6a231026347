/*
 * Renders the fixed sample text "Body 1" in gray900 with body2 typography, unlike the titles'
 * callout1 style.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.norletix.go_app.theme.NorletixTheme

object ComposableSingletonsFLExpandableInfo2 {
  @Composable
  operator fun invoke()  {
      Text(text = "Body 1", color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body2)
  }
}
