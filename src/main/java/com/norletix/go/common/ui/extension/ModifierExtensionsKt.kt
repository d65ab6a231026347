package com.norletix.go.common.ui.extension

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntSize

/**
 * A long click performs long-press haptic feedback before calling [onLongClick], and a plain click
 * gives no haptic. Both callbacks default to no-op.
 */
@Composable
fun Modifier.clickableWithRipple(
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {}
) = composed {
    val haptic = LocalHapticFeedback.current
    val indication = ripple()
    // Remembered so the ripple keeps tracking the same press interactions across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    then(
        Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            onLongClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onLongClick()
            },
            onClick = onClick
        )
    )
}

/**
 * Dynamic shimmer effect to indicate that the content is **loading and dynamic** with the Composable size.
 *
 * ## WARNING
 * Using this component consumes a **lot of resources** so it should be avoided where possible since it
 * constantly invalidates the state and triggers recompositions all the time.
 * */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Used to save the width/height of the Composable inside a state.
    var size by remember { mutableStateOf(IntSize.Zero) }

    val transition = rememberInfiniteTransition()
    // Example: a width of 300 px sweeps startOffsetX from -600 to 600 over 1000 ms, then restarts
    // from -600.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000)),
    )

    // The gradient band is one width wide and runs from the top edge to the bottom edge, so it
    // sweeps diagonally. Size is stored only after layout, so until then width and height are 0
    // and the shimmer does not move.
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFFB8B5B5),
                Color(0xFF8F8B8B),
                Color(0xFFB8B5B5),
            ),
            start = Offset(x = startOffsetX, y = 0f),
            end = Offset(x = startOffsetX + size.width.toFloat(), y = size.height.toFloat())
        ),
    ).onGloballyPositioned { size = it.size }
}
