package app.collections.gapbuffer

import app.collections.gapbuffer.GapBuffer.GapBufferIndex

/**
 * Indicates that an object tracks its index within a particular data structure.
 */
interface IndexTracked<T> {
    /**
     * Receives the element's absolute position after it is inserted or set.
     */
    fun setIndex(index: GapBufferIndex)

    /**
     * Moves the stored position by delta when capacity growth relocates the element.
     */
    fun shiftBy(delta: Int)
}
