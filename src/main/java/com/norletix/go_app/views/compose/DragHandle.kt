/*
 * Draws a short rounded bar centred in a full-width 20dp strip, coloured with the theme's gray300
 * when no colour is given. There are two overloads. The first only draws the bar. The second also
 * sends taps to onClick and vertical drag deltas to onDrag.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norletix.go_app.theme.NorletixTheme

@Composable
fun DragHandle(
  color: Color? = null,
) {
  // The outer strip sets the touch area and height. Its TopStart alignment does not affect the
  // bar, because the bar aligns itself to Center.
  Box(
    modifier = Modifier
      .height(20.dp)
      .fillMaxWidth(),
    contentAlignment = Alignment.TopStart,
  ) {
    // The clip comes before background so the fill is drawn with rounded corners. In the other
    // order the corners would be painted square.
    Box(
      Modifier
        .align(Alignment.Center)
        .height(4.dp)
        .width(36.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(color ?: NorletixTheme.color.gray.gray300),
    )
  }
}

@Composable
fun DragHandle(
  color: Color? = null,
  disableInteractionSource: Boolean = false,
  onDrag: (Float) -> Unit = {},
  onClick: () -> Unit = {},
) {
  // The interaction source is remembered so the same instance survives recomposition and press
  // state is not reset.
  val interactionSource = remember { MutableInteractionSource() }
  // When disableInteractionSource is true, the indication is null, so taps still call onClick but
  // show no visual feedback.
  val indication: Indication? = if (disableInteractionSource) null else LocalIndication.current
  // onDrag receives each vertical drag delta in pixels, positive when moving down.
  Box(
    modifier = Modifier
      .height(20.dp)
      .fillMaxWidth()
      .clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = onClick,
      )
      .draggable(
        state = rememberDraggableState { onDrag(it) },
        orientation = Orientation.Vertical,
      ),
    contentAlignment = Alignment.TopStart,
  ) {
    Box(
      Modifier
        .align(Alignment.Center)
        .height(4.dp)
        .width(36.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(color ?: NorletixTheme.color.gray.gray300),
    )
  }
}
