/*
 * Passes each append and range removal to one unfiltered gap buffer first, then to every
 * registered view, giving each the same nodes or range. replaceAll appends without clearing, and a
 * view added later receives only changes made after it was added.
 */
package app.collections.gapbuffer

import app.collections.gapbuffer.GapBuffer.GapBufferIndexRange
import app.tree.BaseTreeNode

class FilteredViewHub(private val unfilteredGapBuffer: GapBuffer<BaseTreeNode>) {
    private val filteredViews = mutableListOf<FilteredTreeView>()

    fun replaceAll(treeNodes: Array<BaseTreeNode>) {
        unfilteredGapBuffer.append(treeNodes)
        filteredViews.forEach { filteredView ->
            filteredView.insertFiltered(treeNodes)
        }
    }

    fun removeRange(range: GapBufferIndexRange) {
        unfilteredGapBuffer.removeRange(range)
        filteredViews.forEach { filteredView ->
            filteredView.removeRange(range)
        }
    }

    fun addFilteredView(filteredView: FilteredTreeView) {
        filteredViews.add(filteredView)
    }
}
