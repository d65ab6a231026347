/*
 * Estimates a lazy grid's scroll distance for ScrollState2 and sets firstItemOffset before calling
 * super.update(). Each update caches every visible item's row and each row's tallest item height.
 * It then sums the heights of all rows above the top item's row and adds that item's own scroll
 * offset.
 */
package app.ui.scroll

import android.util.SparseIntArray
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.debounce.Debouncer
import app.scrolling.ScrollState2

class LazyGridScrollWatcher(
    private val gridState: LazyGridState,
    debouncer: Debouncer
) : ScrollState2(debouncer) {
    private var leadingOffset = 0
    private var firstItemOffset = 0
    private val rowOfIndex = SparseIntArray()
    private val rowHeights = SparseIntArray()

    override fun leadingOffset() = leadingOffset
    override fun firstItemOffset() = firstItemOffset

    override fun update() {
        val items = gridState.layoutInfo.visibleItemsInfo
        // Remember each item's row and the tallest item height seen per row.
        for (item in items) {
            val index = item.index
            val row = item.row
            if (row != -1) rowOfIndex.put(index, row)
            val height = item.size.height
            if (height > rowHeights[row]) rowHeights.put(row, height)
        }
        val topItemIndex = gridState.firstVisibleItemIndex
        val topItemRow = rowOfIndex[topItemIndex]
        var itemOffsetCounter = gridState.firstVisibleItemScrollOffset
        // Example: rows 0 and 1 are cached at 100 and 120 px, the top item is in row 2 and its
        // offset is 30, giving 250. Rows never seen read as 0.
        for (i in 0 until topItemRow) itemOffsetCounter += rowHeights[i]
        firstItemOffset = itemOffsetCounter
        super.update()
    }
}
