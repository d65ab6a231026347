/*
 * Provides a preview body for FLDivider: a full-width, 100 dp tall white column that centres the
 * divider vertically and aligns it to the start.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsFLDividerKt {
  /**
   * Because this is stored as a val, one lambda instance is reused wherever this preview is shown.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Column(
      Modifier.fillMaxWidth().height(100.dp).background(Color.White), Arrangement.Center, Alignment.Start) {
         FLDivider() }
  }
}
