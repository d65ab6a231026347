/*
 * Draws the right-arrow status icon from drawable resources, and is called as the icon content for
 * the FLButton samples.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.norletix.go_app.R

object ComposableSingletonsFLButton1 {
  @Composable
  operator fun invoke(
    target: RowScope,
  ) {
    FLIcons(id = R.drawable.ic_status_arrow_right)
  }
}
