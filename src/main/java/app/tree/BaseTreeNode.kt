/*
 * Tree nodes stored in a gap buffer that track their own position: the buffer assigns an index
 * through setIndex and moves it with shiftBy, and indexRange derives the inclusive span covering
 * the node's size slots.
 */
package app.tree

import app.collections.gapbuffer.GapBuffer
import app.collections.gapbuffer.IndexTracked
import app.compose.tracking.TreeNode

abstract class BaseTreeNode(parent: TreeNode?, size: Int) : IndexTracked<BaseTreeNode>, TreeNode {

    /**
     * Must be set through setIndex before shiftBy or indexRange is used, or lateinit access
     * throws.
     */
    lateinit var idx: GapBuffer.GapBufferIndex

    override var parent: TreeNode? = parent

    override var size: Int = size

    // The first index is adopted as is; later ones only move the existing index object.
    override fun setIndex(index: GapBuffer.GapBufferIndex) {
        if (!::idx.isInitialized) {
            idx = index
        } else {
            // Mutating the held object keeps every holder of it in step.
            idx.absoluteIndex = index.absoluteIndex
        }
    }

    override fun shiftBy(delta: Int) {
        idx.absoluteIndex = idx.absoluteIndex + delta
    }

    val indexRange: GapBuffer.GapBufferIndexRange
        get() = idx..idx + size - 1

    abstract fun describe(): String
}
