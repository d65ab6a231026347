/*
 * Estimates a lazy list's scroll distance for ScrollState2. Each update stores the size of every
 * visible item by index. It then adds the sizes of all items before the first visible one to that
 * item's scroll offset, then calls super.update().
 */
package app.ui.scroll

import android.util.SparseIntArray
import androidx.compose.foundation.lazy.LazyListState
import app.debounce.Debouncer
import app.scrolling.ScrollState2

class LazyListScrollWatcher(
    private val state: LazyListState,
    debouncer: Debouncer
) : ScrollState2(debouncer) {
    private var leadingOffset = 0
    private var firstItemOffset = 0
    private val itemSizes = SparseIntArray()

    override fun leadingOffset() = leadingOffset
    override fun firstItemOffset() = firstItemOffset

    override fun update() {
        val visibleItems = state.layoutInfo.visibleItemsInfo
        // Remember the size of every item seen so far, keyed by its index.
        for (item in visibleItems) itemSizes.put(item.index, item.size)
        val topItemIndex = state.firstVisibleItemIndex
        var itemOffsetCounter = state.firstVisibleItemScrollOffset
        // Example: items 0 to 2 are each 80 px, the top index is 3 and the offset is 10, giving
        // 250. Indices never seen add 0.
        for (i in 0 until topItemIndex) itemOffsetCounter += itemSizes[i]
        firstItemOffset = itemOffsetCounter
        super.update()
    }
}
