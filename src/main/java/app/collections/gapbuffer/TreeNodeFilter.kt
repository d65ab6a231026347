package app.collections.gapbuffer

import app.collections.gapbuffer.GapBuffer.GapBufferIndex
import app.tree.BaseTreeNode
import app.tree.RestartGroupTreeNode

/**
 * Chooses which tree nodes a FilteredTreeView keeps, and maps positions of the unfiltered buffer
 * onto the filtered one.
 */
interface TreeNodeFilter {
    val predicate: (BaseTreeNode) -> Boolean

    /**
     * The position in [filtered] of the first node whose index in the unfiltered buffer is at or
     * after [index]; one past the last node (logical index = size) when there is none. The
     * filtered nodes keep their unfiltered order, so this is a binary search.
     */
    fun indexFor(filtered: GapBuffer<BaseTreeNode>, index: GapBufferIndex): GapBufferIndex {
        var low = 0
        var high = filtered.size
        while (low < high) {
            val mid = (low + high) ushr 1
            val node = filtered[GapBufferIndex.fromLogicalIndex(filtered, mid)]
            if (node.idx < index) low = mid + 1 else high = mid
        }
        return GapBufferIndex.fromLogicalIndex(filtered, low)
    }
}

/** Restart groups that show text. */
class TextSelector : TreeNodeFilter {
    override val predicate: (BaseTreeNode) -> Boolean = { it is RestartGroupTreeNode && it.text != null }
}

/** Restart groups that carry a content description. */
class DescriptionSelector : TreeNodeFilter {
    override val predicate: (BaseTreeNode) -> Boolean = { it is RestartGroupTreeNode && it.contentDescription != null }
}

/** Every restart group (defaults groups are left out). */
class RestartGroupSelector : TreeNodeFilter {
    override val predicate: (BaseTreeNode) -> Boolean = { it is RestartGroupTreeNode }
}
