/*
 * Renders five text rows, one per letter, stacked top to bottom in a column aligned to the start
 * edge.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val letterRows: @Composable () -> Unit = { ->
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The range excludes its upper bound, so 'F' is never shown and only A through E appear.
    for (letter in 'A' until 'F') {
      Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(text = letter.toString())
      }
    }
  }
}
