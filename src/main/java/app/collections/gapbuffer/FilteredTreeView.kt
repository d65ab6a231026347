/*
 * Keeps only the tree nodes that pass a filter's predicate in its own gap buffer, and answers
 * range, neighbour and lookup queries on them. Each query first maps an outside index through
 * treeNodeFilter.indexFor to a position in the local buffer. A logical position equal to
 * nodes.size counts as past the last kept node, and an empty view answers null or an empty array.
 */
package app.collections.gapbuffer

import app.collections.gapbuffer.GapBuffer.GapBufferIndex
import app.collections.gapbuffer.GapBuffer.GapBufferIndexRange
import app.tree.BaseTreeNode
import app.tree.collectNodes

class FilteredTreeView(private val treeNodeFilter: TreeNodeFilter) {
    private val nodes = DefaultGapBuffer<BaseTreeNode>()

    fun insertFiltered(treeNodes: Array<BaseTreeNode>) {
        // Only nodes passing the predicate are stored, in their input order.
        nodes.append(treeNodes.filter(treeNodeFilter.predicate).toTypedArray())
    }

    /**
     * Null means no kept node falls in the range: either the view is empty or both ends map to the
     * same position. Otherwise the range closes one position before endExclusive.
     */
    private fun toGapRange(indexedGapBufferRange: GapBufferIndexRange): GapBufferIndexRange? {
        if (nodes.size == 0) {
            return null
        }

        val start = treeNodeFilter.indexFor(nodes, indexedGapBufferRange.start)
        val endExclusive = treeNodeFilter.indexFor(nodes, indexedGapBufferRange.endInclusive + 1)

        if (start == endExclusive) {
            return null
        }

        val end = endExclusive - 1
        return GapBufferIndexRange(start, end, nodes)
    }

    fun removeRange(range: GapBufferIndexRange) {
        toGapRange(range)?.let(nodes::removeRange)
    }

    fun nodesIn(range: GapBufferIndexRange): Array<BaseTreeNode> {
        return toGapRange(range)?.let { nodes.collectNodes(it) } ?: arrayOf()
    }

    fun next(element: BaseTreeNode): BaseTreeNode? {
        if (nodes.size == 0) {
            return null
        }

        val elementIndex = treeNodeFilter.indexFor(nodes, element.idx)
        // If the element itself is stored at the mapped slot, the result is the following slot, or
        // null when it is last. Any other node found there is returned as the successor.
        return if (elementIndex.logicalIndex == nodes.size) {
            null
        } else if (nodes[elementIndex] == element) {
            if (elementIndex.logicalIndex + 1 == nodes.size) {
                null
            } else {
                nodes[elementIndex + 1]
            }
        } else {
            nodes[elementIndex]
        }
    }

    fun previous(element: BaseTreeNode): BaseTreeNode? {
        if (nodes.size == 0) {
            return null
        }

        val elementIndex = treeNodeFilter.indexFor(nodes, element.idx)
        // Logical position 0 has no predecessor. Position nodes.size steps back to the last kept
        // node.
        return if (elementIndex.logicalIndex - 1 >= 0) {
            nodes[elementIndex - 1]
        } else {
            null
        }
    }

    fun nodeAt(idx: GapBufferIndex): BaseTreeNode? {
        if (nodes.size == 0) {
            return null
        }

        val gapIdx = treeNodeFilter.indexFor(nodes, idx)
        return if (gapIdx.logicalIndex == nodes.size) null else nodes[gapIdx]
    }
}
