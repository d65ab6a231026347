/*
 * Draws a content row on top of optional leading and trailing action panels and lets a horizontal
 * drag slide the row to reveal one panel. Each panel reports its measured width into a float
 * state, and a single animated offset positions the row: a positive offset exposes the leading
 * panel and a negative one exposes the trailing panel. Local reveal flags start from the
 * parameters and are changed by the effects and by drag ends. During a drag each step is bounded
 * by clampSwipeOffset. When the drag ends, the row settles at zero or a full panel width and the
 * matching expanded or collapsed callback fires.
 */
package app.ui.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import app.compose.wrappers.instrumentClickableEnabled
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun SwipeableItemWithActions(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    isLeadingRevealed: Boolean = false,
    leadingContent: @Composable (() -> Unit)? = null,
    onLeadingExpanded: () -> Unit = {},
    onLeadingCollapsed: () -> Unit = {},
    isTrailingRevealed: Boolean = false,
    trailingContent: @Composable (() -> Unit)? = null,
    onTrailingExpanded: () -> Unit = {},
    onTrailingCollapsed: () -> Unit = {},
    content: @Composable () -> Unit,
) {
  // Widths are in pixels and stay 0 until the panel is first laid out; in the closed state a width
  // of 0 keeps that side from expanding when a drag ends.
  val trailingContextMenuWidth = remember { mutableFloatStateOf(0f) }
  val leadingContextMenuWidth = remember { mutableFloatStateOf(0f) }
  // Horizontal offset of the row in pixels, shared by the reveal effects and the gesture handlers.
  val offset = remember { Animatable(0f) }
  // These are seeded from the parameters and are written when a drag ends. Later parameter
  // changes move the offset through the effects below and update these as well.
  val isTrailingRevealedLocal = remember { mutableStateOf(isTrailingRevealed) }
  val isLeadingRevealedLocal = remember { mutableStateOf(isLeadingRevealed) }

  // Gesture callbacks are not suspending, so animations started from them are launched in this
  // scope.
  val coroutineScope = rememberCoroutineScope()
  // Reading the width during composition makes a measured change (say 0 to 120) restart the effect
  // below, so a row that starts revealed animates to the real width once it is known.
  val leadingWidth = getLeadingWidth(leadingContextMenuWidth)
  LaunchedEffect(isLeadingRevealed, leadingWidth) {
    setLeadingRevealed(isLeadingRevealedLocal, isLeadingRevealed)
    // Collapses to 0 only when the trailing side is not requested, so this effect does not undo a
    // trailing reveal.
    if (isLeadingRevealed) offset.animateTo(getLeadingWidth(leadingContextMenuWidth))
    else if (!isTrailingRevealed) offset.animateTo(0f)
  }

  val trailingWidth = getTrailingWidth(trailingContextMenuWidth)
  LaunchedEffect(isTrailingRevealed, trailingWidth) {
    setTrailingRevealed(isTrailingRevealedLocal, isTrailingRevealed)
    // Trailing reveal uses the negated width, moving the row left by the full trailing panel
    // width.
    if (isTrailingRevealed) offset.animateTo(-getTrailingWidth(trailingContextMenuWidth))
    else if (!isLeadingRevealed) offset.animateTo(0f)
  }

  // The minimum intrinsic height makes the Box only as tall as its children need, so fillMaxSize
  // on the row and the panels share that height.
  Box(
    modifier =
      modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .instrumentClickableEnabled(enabled, onClick = onClick)
  ) {
    // Panels are placed before the Surface, so the Surface covers them while the offset is 0.
    if (leadingContent != null)
      Row(
        modifier =
          Modifier.align(Alignment.CenterStart).onSizeChanged {
            // Called on every size change, which keeps the reveal target in step with the panel's
            // current width.
            setLeadingWidth(leadingContextMenuWidth, it.width.toFloat())
          },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        leadingContent()
      }

    if (trailingContent != null)
      Row(
        modifier =
          Modifier.align(Alignment.CenterEnd).onSizeChanged {
            setTrailingWidth(trailingContextMenuWidth, it.width.toFloat())
          },
        verticalAlignment = Alignment.CenterVertically,
      ) {
        trailingContent()
      }

    // Drawn last so it sits above both panels and hides them until it slides aside.
    Surface(
      modifier =
        Modifier.fillMaxSize()
          .offset { IntOffset(offset.value.roundToInt(), 0) }
          .pointerInput(leadingWidth, trailingWidth) {
            detectHorizontalDragGestures(
              // Settle on the nearest resting position (expanded or collapsed) once the drag ends.
              onDragEnd = {
                if (!isTrailingRevealedLocal.value && !isLeadingRevealedLocal.value) {
                  // Half-width rule, for example leading width 120: ending at 70 (70 ≥ 60) expands
                  // to 120, while ending at 50 falls through and snaps back to 0.
                  if (
                    offset.value >= (getLeadingWidth(leadingContextMenuWidth) / 2f) &&
                      getLeadingWidth(leadingContextMenuWidth) > 0f
                  ) {
                    // animateTo suspends until the animation finishes, so the flag and callback
                    // follow it; if another animation or snap interrupts, this coroutine is
                    // cancelled and both are skipped.
                    coroutineScope.launch {
                      offset.animateTo(getLeadingWidth(leadingContextMenuWidth))
                      setLeadingRevealed(isLeadingRevealedLocal, true)
                      onLeadingExpanded()
                    }
                  } else if (
                    offset.value <= (-getTrailingWidth(trailingContextMenuWidth) / 2f) &&
                      getTrailingWidth(trailingContextMenuWidth) > 0f
                  ) {
                    coroutineScope.launch {
                      offset.animateTo(-getTrailingWidth(trailingContextMenuWidth))
                      setTrailingRevealed(isTrailingRevealedLocal, true)
                      onTrailingExpanded()
                    }
                  } else {
                    // Both collapse callbacks fire here, even though neither side was marked
                    // revealed.
                    coroutineScope.launch {
                      offset.animateTo(0f)
                      setLeadingRevealed(isLeadingRevealedLocal, false)
                      setTrailingRevealed(isTrailingRevealedLocal, false)
                      onLeadingCollapsed()
                      onTrailingCollapsed()
                    }
                  }
                } else {
                  // An already revealed side stays open if the row is still past half its width,
                  // for example trailing width 100 and offset -60 ≤ -50 returns to -100, otherwise
                  // it closes.
                  if (isTrailingRevealedLocal.value) {
                    if (offset.value <= (-getTrailingWidth(trailingContextMenuWidth) / 2f)) {
                      coroutineScope.launch {
                        offset.animateTo(-getTrailingWidth(trailingContextMenuWidth))
                        setTrailingRevealed(isTrailingRevealedLocal, true)
                        onTrailingExpanded()
                      }
                    } else {
                      coroutineScope.launch {
                        offset.animateTo(0f)
                        setTrailingRevealed(isTrailingRevealedLocal, false)
                        onTrailingCollapsed()
                      }
                    }
                  } else {
                    // Unlike the closed-state branch, this branch has no width > 0 check.
                    if (offset.value >= (getLeadingWidth(leadingContextMenuWidth) / 2f)) {
                      coroutineScope.launch {
                        offset.animateTo(getLeadingWidth(leadingContextMenuWidth))
                        setLeadingRevealed(isLeadingRevealedLocal, true)
                        onLeadingExpanded()
                      }
                    } else {
                      coroutineScope.launch {
                        offset.animateTo(0f)
                        setLeadingRevealed(isLeadingRevealedLocal, false)
                        onLeadingCollapsed()
                      }
                    }
                  }
                }
              },
              onHorizontalDrag = { _, dragAmount ->
                coroutineScope.launch {
                  // The direction depends on the sign of this drag step only when the row is
                  // closed and a leading panel exists. A closed row with no leading panel and a
                  // trailing panel uses the trailing range, even for a positive step.
                  val direction =
                    when {
                      !isTrailingRevealed(isTrailingRevealedLocal) &&
                        !isLeadingRevealed(isLeadingRevealedLocal) &&
                        dragAmount > 0 &&
                        getLeadingWidth(leadingContextMenuWidth) > 0f ->
                        SwipeDirection.RightToLeft
                      !isTrailingRevealed(isTrailingRevealedLocal) &&
                        !isLeadingRevealed(isLeadingRevealedLocal) &&
                        getTrailingWidth(trailingContextMenuWidth) > 0f ->
                        SwipeDirection.LeftToRight
                      // When the row is closed and neither width is positive, the last branch is
                      // used, which bounds the offset to 0..leadingWidth.
                      isTrailingRevealed(isTrailingRevealedLocal) -> SwipeDirection.RightTowardsNeutral
                      else -> SwipeDirection.LeftTowardsNeutral
                    }

                  val newOffset =
                    clampSwipeOffset(
                      currentOffset = offset.value,
                      dragAmount = dragAmount,
                      direction = direction,
                      leadingWidth = getLeadingWidth(leadingContextMenuWidth),
                      trailingWidth = getTrailingWidth(trailingContextMenuWidth),
                    )

                  // snapTo stops any running animation and jumps directly, so the row follows the
                  // finger step by step.
                  offset.snapTo(newOffset)
                }
              },
            )
          }
    ) {
      content()
    }
  }
}

/**
 * These small accessors read and write the shared states. A read during composition, as at the
 * width lookups above, subscribes that composition to later changes.
 */
private fun getTrailingWidth(trailingContextMenuWidth: MutableFloatState): Float =
  trailingContextMenuWidth.floatValue

private fun setTrailingWidth(trailingContextMenuWidth: MutableFloatState, value: Float) {
  trailingContextMenuWidth.floatValue = value
}

private fun getLeadingWidth(leadingContextMenuWidth: MutableFloatState): Float =
  leadingContextMenuWidth.floatValue

private fun setLeadingWidth(leadingContextMenuWidth: MutableFloatState, value: Float) {
  leadingContextMenuWidth.floatValue = value
}

private fun isTrailingRevealed(isTrailingRevealed: MutableState<Boolean>): Boolean =
  isTrailingRevealed.value

private fun setTrailingRevealed(
  isTrailingRevealed: MutableState<Boolean>,
  value: Boolean,
) {
  isTrailingRevealed.value = value
}

private fun isLeadingRevealed(isLeadingRevealed: MutableState<Boolean>): Boolean =
  isLeadingRevealed.value

private fun setLeadingRevealed(
  isLeadingRevealed: MutableState<Boolean>,
  value: Boolean,
) {
  isLeadingRevealed.value = value
}

/** Adds [dragAmount] to [currentOffset] and keeps the result within the range allowed for [direction]. */
fun clampSwipeOffset(
  currentOffset: Float,
  dragAmount: Float,
  direction: SwipeDirection,
  leadingWidth: Float,
  trailingWidth: Float,
): Float =
  when (direction) {
    // Example: current 100, drag 40, leading width 120 gives 140, which is clamped to 120. A
    // negative result is clamped to 0.
    SwipeDirection.RightToLeft -> (currentOffset + dragAmount).coerceIn(0f, leadingWidth)
    // Example: current -80, drag -50, trailing width 100 gives -130, which is clamped to -100.
    // Positive results are clamped to 0.
    SwipeDirection.LeftToRight -> (currentOffset + dragAmount).coerceIn(-trailingWidth, 0f)
    // Has the same range as LeftToRight, so a revealed trailing panel can be dragged closed but
    // never past zero into the leading side.
    SwipeDirection.RightTowardsNeutral -> (currentOffset + dragAmount).coerceIn(-trailingWidth, 0f)
    SwipeDirection.LeftTowardsNeutral -> (currentOffset + dragAmount).coerceIn(0f, leadingWidth)
  }
