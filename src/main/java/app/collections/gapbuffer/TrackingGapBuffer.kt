/*
 * Gap buffer that tells its elements their position: inserts and sets, including those made by
 * moveGap, call setIndex, and growth calls shiftBy on elements behind the gap.
 */
package app.collections.gapbuffer

import app.collections.gapbuffer.GapBuffer.GapBufferIndex

class TrackingGapBuffer<T : IndexTracked<T>>(capacityFloor: Int) : BoundedGapBuffer<T>(capacityFloor) {
    override fun insertAt(idx: GapBufferIndex, elements: Array<T>) {
        super.insertAt(idx, elements)
        elements.forEachIndexed { elementIdx, element -> element.setIndex(idx + elementIdx) }
    }

    override fun set(idx: GapBufferIndex, updated: T) {
        super.set(idx, updated)
        updated.setIndex(idx)
    }

    // Increased capacity adds to the absolute indices of all elements that come after it.
    override fun resize(newCapacity: Int) {
        // Measured before super.resize, which updates capacity.
        val capacityShift = newCapacity - this.capacity
        super.resize(newCapacity)
        val shiftStartIdx = gapIndex() + 1

        if (shiftStartIdx.absoluteIndex < newCapacity) {
            val shiftEndIdx = GapBufferIndex(this, newCapacity - 1)

            // The copy runs from the slot after gapStart to the last slot. Gap slots are null and
            // fail the safe cast, so only elements behind the gap are shifted.
            copyRange(shiftStartIdx..shiftEndIdx).forEach { element ->
                (element as? IndexTracked<*>)?.shiftBy(capacityShift)
            }
        }
    }
}
