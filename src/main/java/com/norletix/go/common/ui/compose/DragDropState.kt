package com.norletix.go.common.ui.compose

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex
import kotlinx.coroutines.channels.Channel

/**
 * Long-press drag reordering for the last [itemCount] items of a lazy list (items before them, such
 * as headers, are not draggable). Indexes handed out and taken ([draggingItemIndex], onMove,
 * [draggableItem]) count within those items only.
 */
class DragDropState internal constructor(
    private val state: LazyListState,
    private val itemCount: () -> Int,
    private val onMove: (Int, Int) -> Unit,
) {
    /** Index of the item being dragged, or null while nothing is dragged. */
    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    internal val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableIntStateOf(0)

    /** How far the dragged item is drawn from its laid-out place (its translationY). */
    val delta: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    private val leadingItemCount: Int
        get() = (state.layoutInfo.totalItemsCount - itemCount()).coerceAtLeast(0)

    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = draggingItemIndex?.let { index ->
            state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index + leadingItemCount }
        }

    fun onDragStart(offset: Offset) {
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.takeIf { it.index >= leadingItemCount }
            ?.also {
                draggingItemIndex = it.index - leadingItemCount
                draggingItemInitialOffset = it.offset
            }
    }

    fun onDragInterrupted() {
        draggingItemIndex = null
        draggingItemInitialOffset = 0
        draggingItemDraggedDelta = 0f
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset.y

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + delta
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.toInt() in item.offset..(item.offset + item.size) &&
                draggingItem.index != item.index &&
                item.index >= leadingItemCount
        }
        if (targetItem != null) {
            val from = draggingItem.index - leadingItemCount
            val to = targetItem.index - leadingItemCount
            onMove(from, to)
            draggingItemIndex = to
        } else {
            // Dragging past either end of the viewport scrolls the list that way.
            val overscroll = when {
                draggingItemDraggedDelta > 0 ->
                    (endOffset - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta < 0 ->
                    (startOffset - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }
}

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onMove: (Int, Int) -> Unit,
    itemCount: Int,
): DragDropState {
    val currentOnMove by rememberUpdatedState(onMove)
    val currentItemCount by rememberUpdatedState(itemCount)
    val state = remember(lazyListState) {
        DragDropState(
            state = lazyListState,
            itemCount = { currentItemCount },
            onMove = { from, to -> currentOnMove(from, to) },
        )
    }
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

/**
 * Starts a drag on a long press over one of the draggable items (with a haptic tick on [view]) and
 * feeds the gesture to [dragDropState] until it ends or is cancelled.
 */
fun Modifier.dragContainer(view: View, dragDropState: DragDropState): Modifier =
    pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset = offset)
            },
            onDragStart = { offset ->
                dragDropState.onDragStart(offset)
                if (dragDropState.draggingItemIndex != null) {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            },
            onDragEnd = { dragDropState.onDragInterrupted() },
            onDragCancel = { dragDropState.onDragInterrupted() },
        )
    }

/** Draws the item at [index] above the others and where the drag has moved it. */
fun Modifier.draggableItem(dragDropState: DragDropState, index: Int): Modifier =
    if (index == dragDropState.draggingItemIndex) {
        zIndex(1f).graphicsLayer { translationY = dragDropState.delta }
    } else {
        this
    }
