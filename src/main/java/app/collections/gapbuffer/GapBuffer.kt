/*
 * Stores a sequence in one array with a movable run of null slots, the gap, between gapStart and
 * gapEnd, so edits at the gap copy only the elements that move. GapBufferIndex holds a raw array
 * slot. Its logicalIndex and fromLogicalIndex convert slots to sequence positions and back by
 * adding or subtracting the gap length for slots behind the gap. Each edit first calls moveGap to
 * bring the gap to the edit point, then fills or widens it. When the gap is too short, the array
 * grows to the next power of two. moveGap moves elements through the open get and set, so
 * subclasses can observe those moves.
 */
package app.collections.gapbuffer

// TODO: Add remove() method.

sealed class GapBuffer<T>(capacityFloor: Int) {
    companion object {
        // Choose capacity only in powers of 2.
        private fun nextPowerOfTwo(minCapacity: Int): Int {
            var remainder = minCapacity

            // Check if already power of 2.
            while (remainder > 1 && remainder % 2 != 1) {
                remainder /= 2
            }

            // Reaching 1 means the input is already a power of two: 64 halves down to 1, while 96
            // stops at 3. Returning here matters because the bit smear below would turn 64 into
            // 128.
            if (remainder == 1) {
                return minCapacity
            }

            // Copies the highest set bit into every lower bit, so adding 1 carries to the next
            // power. For example, 100 (binary 1100100) becomes 127 and the result is 128; 0 gives
            // 1.
            var n = minCapacity.toUInt()
            n = n or (n shr 1)
            n = n or (n shr 2)
            n = n or (n shr 4)
            n = n or (n shr 8)
            n = n or (n shr 16)

            return n.toInt() + 1
        }
    }

    /**
     * Slots inside the gap are kept null, which is how get detects a read from the gap.
     */
    private var elements = arrayOfNulls<Any>(nextPowerOfTwo(capacityFloor))
    private var gapStart: Int = 0
    /**
     * The buffer starts empty with the gap covering every slot, so size is capacity + 0 - capacity
     * = 0.
     */
    private var gapEnd: Int = elements.size

    var capacity: Int = elements.size
        private set

    val size: Int
        get() = elements.size + gapStart - gapEnd

    /**
     * idx must lie outside the gap. Its logical index is where the gap will start, so distance is
     * negative when the gap moves left.
     */
    private fun moveGap(idx: GapBufferIndex) {
        if (idx == gapIndex()) {
            return
        }

        val gapLength = gapEnd - gapStart
        val distance = idx.logicalIndex - gapStart

        // Moving right copies each element behind the gap into the gap's front. For example, with
        // gap [2,6) in 8 slots and idx at slot 7 (logical 3), slot 6 goes to slot 2, leaving gap
        // [3,7).
        if (idx > gapIndex()) {
            for (i in gapStart until idx.logicalIndex) {
                set(indexAt(i), get(indexAt(i + gapLength)))
            }
        } else {
            // Moving left walks backwards, so no element is overwritten before it has been copied
            // to the far side of the gap.
            for (i in (gapStart - 1) downTo idx.logicalIndex) {
                set(indexAt(i + gapLength), get(indexAt(i)))
            }
        }

        gapStart += distance
        gapEnd += distance
        elements.fill(null, gapStart, gapEnd)
    }

    private fun indexAt(absoluteIndex: Int): GapBufferIndex {
        return GapBufferIndex(this, absoluteIndex)
    }

    /**
     * The gap is moved to idx before any growth check, so new elements land contiguously at the
     * gap's front. Growth picks the next power of two at or above size plus the count: 3 stored
     * plus 2 new in 4 slots gives 8.
     */
    open fun insertAt(idx: GapBufferIndex, elements: Array<T>) {
        moveGap(idx)

        if (gapStart + elements.size > gapEnd) {
            val newCapacity = nextPowerOfTwo(size + elements.size)
            resize(newCapacity)
        }

        System.arraycopy(elements, 0, this.elements, gapStart, elements.size)
        gapStart += elements.size
    }

    /**
     * Inserts where the gap currently starts, so moveGap returns at once and nothing is shifted
     * first.
     */
    fun append(elements: Array<T>) {
        insertAt(gapIndex(), elements)
    }

    /**
     * A null slot, as found anywhere in the gap, raises IllegalAccessException with the gap state.
     * The cast is unchecked, so only that null test can fail here.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(idx: GapBufferIndex): T {
        return elements[idx.absoluteIndex] as? T
            ?: throw IllegalAccessException(
                "Null element found in gap buffer at absolute index ${idx.absoluteIndex}." +
                        " (Gap start = $gapStart. Gap end = $gapEnd. Capacity = $capacity." +
                        " # elements = $size.)"
            )
    }

    fun gapIndex(): GapBufferIndex {
        return GapBufferIndex(this, gapStart)
    }

    fun copyRange(range: GapBufferIndexRange): Array<Any?> {
        if (range.endInclusive >= gapIndex() && range.start < gapIndex()) {
            // Two copies skip the gap. For example, gap [2,6) in 8 slots with range slots 0..7
            // gives 4 elements: slots 0-1, then slots 6-7 (gapStartOffset 2, gapEndOffset 2).
            val rangeSize = (range.endInclusive.logicalIndex + 1) - range.start.logicalIndex
            val copyResult = arrayOfNulls<Any>(rangeSize)
            val gapStartOffset = gapStart - range.start.logicalIndex
            val gapEndOffset = (range.endInclusive.logicalIndex + 1) - gapStart

            System.arraycopy(
                elements, range.start.absoluteIndex,
                copyResult, 0, gapStartOffset
            )
            System.arraycopy(
                elements, gapEnd,
                copyResult, gapStartOffset, gapEndOffset
            )
            return copyResult.toList().toTypedArray()
        }

        return elements.copyOfRange(range.start.absoluteIndex, range.endInclusive.absoluteIndex + 1)
            .toList().toTypedArray()
    }

    fun removeRange(range: GapBufferIndexRange) {
        // The logical start is read before moveGap because it stays valid across the move, while
        // slots behind the gap change.
        val rangeStart = range.start.logicalIndex

        moveGap(range.endInclusive + 1)
        // Once the gap sits right after the range, the range lies before the gap, where logical
        // and slot numbers match. Pulling gapStart back to the range start turns the removed
        // elements into gap slots; removing logical 1..3 of six elements leaves gapStart at 1.
        gapStart = rangeStart

        elements.fill(null, gapStart, gapEnd)
    }

    /**
     * Grows the array and lets the gap absorb every added slot. Elements before the gap keep their
     * slots, and those behind it move to the end of the new array; going from 4 to 8 slots raises
     * gapEnd by 4.
     */
    protected open fun resize(newCapacity: Int) {
        val newElements = arrayOfNulls<Any>(newCapacity)

        System.arraycopy(elements, 0, newElements, 0, gapStart)
        System.arraycopy(
            elements, gapEnd,
            newElements, gapEnd + newCapacity - elements.size, elements.size - gapEnd
        )
        val oldLength = elements.size
        elements = newElements
        gapEnd += newCapacity - oldLength
        capacity = newCapacity
    }

    open operator fun set(idx: GapBufferIndex, updated: T) {
        elements[idx.absoluteIndex] = updated
    }

    /**
     * Ties one raw array slot to one buffer. It is not updated when the gap moves, so it names a
     * slot, not an element.
     */
    class GapBufferIndex(
        private val buffer: GapBuffer<*>,
        var absoluteIndex: Int
    ) : Comparable<GapBufferIndex> {
        init {
            if (absoluteIndex < 0) {
                throw IllegalStateException(
                    "Invalid absolute index: $absoluteIndex. Absolute indices must be" +
                            " non-negative."
                )
            }
            // capacity itself is allowed as the one-past-the-end position.
            if (absoluteIndex > buffer.capacity) {
                throw IllegalStateException(
                    "Invalid absolute index: $absoluteIndex. Absolute indices must not exceed" +
                            " the gap buffer capacity (${buffer.capacity})."
                )
            }
        }

        /**
         * Ordering by slot matches logical ordering for slots outside the gap. Indices of
         * different buffers cannot be compared.
         */
        override operator fun compareTo(other: GapBufferIndex): Int {
            if (buffer != other.buffer) {
                throw UnsupportedOperationException(
                    "Illegal comparison: $this and $other are indices for different gap buffers."
                )
            }

            return absoluteIndex.compareTo(other.absoluteIndex)
        }

        fun next(): GapBufferIndex {
            return this + 1
        }

        /**
         * Adds to the slot, and hops the gap's length when the step crosses gapStart from before
         * the gap. With gap [2,6), slot 1 + 1 gives slot 6.
         */
        operator fun plus(i: Int): GapBufferIndex {
            val nextIdx = GapBufferIndex(buffer, absoluteIndex + i)

            if (absoluteIndex < buffer.gapStart && nextIdx.absoluteIndex >= buffer.gapStart) {
                nextIdx.absoluteIndex += (buffer.gapEnd - buffer.gapStart)
            } else if (absoluteIndex >= buffer.gapEnd && nextIdx.absoluteIndex < buffer.gapEnd) {
                nextIdx.absoluteIndex -= (buffer.gapEnd - buffer.gapStart)
            }

            return nextIdx
        }

        /**
         * Mirrors plus: stepping back from behind the gap into it subtracts the gap length. With
         * gap [2,6), slot 6 - 1 gives slot 1.
         */
        operator fun minus(i: Int): GapBufferIndex {
            val nextIdx = GapBufferIndex(buffer, absoluteIndex - i)

            if (absoluteIndex < buffer.gapStart && nextIdx.absoluteIndex >= buffer.gapStart) {
                nextIdx.absoluteIndex += (buffer.gapEnd - buffer.gapStart)
            } else if (absoluteIndex >= buffer.gapEnd && nextIdx.absoluteIndex < buffer.gapEnd) {
                nextIdx.absoluteIndex -= (buffer.gapEnd - buffer.gapStart)
            }

            return nextIdx
        }

        operator fun rangeTo(endInclusive: GapBufferIndex): GapBufferIndexRange {
            if (buffer != endInclusive.buffer) {
                throw UnsupportedOperationException(
                    "Illegal range: $this and $endInclusive are indices for different gap buffers."
                )
            }

            return GapBufferIndexRange(this, endInclusive, buffer)
        }

        @Suppress("EqualsWithHashCodeExist")
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is GapBufferIndex) {
                false
            } else if (buffer != other.buffer) {
                false
            } else {
                absoluteIndex == other.absoluteIndex
            }
        }

        override fun hashCode(): Int {
            return buffer.hashCode() * 31 + absoluteIndex
        }

        /**
         * Slots before the gap map to themselves, slots behind it lose the gap length, and gap
         * slots throw. With gap [2,6) in 8 slots, slot 7 is logical 3 and slot 8 maps to size 4.
         */
        val logicalIndex: Int
            get() {
                if (absoluteIndex >= buffer.gapStart && absoluteIndex < buffer.gapEnd) {
                    throw ArrayIndexOutOfBoundsException(
                        "Invalid logical index: logical indices cannot exist in the buffer gap." +
                                " (absolute = $absoluteIndex, start = ${buffer.gapStart}, end =" +
                                " ${buffer.gapEnd}.)"
                    )
                }

                return if (absoluteIndex < buffer.gapStart) {
                    absoluteIndex
                } else {
                    absoluteIndex - buffer.gapEnd + buffer.gapStart
                }
            }

        override fun toString(): String {
            return "Index(buffer=$buffer, absoluteIndex=$absoluteIndex)"
        }

        companion object {
            /**
             * Inverse of logicalIndex for the current gap: positions from gapStart on are pushed
             * past the gap. With gap [2,6), logical 3 maps to slot 7.
             */
            fun <U> fromLogicalIndex(buffer: GapBuffer<U>, logicalIndex: Int): GapBufferIndex {
                val absIdx = if (logicalIndex < buffer.gapStart) {
                    logicalIndex
                } else {
                    logicalIndex + (buffer.gapEnd - buffer.gapStart)
                }

                return GapBufferIndex(buffer, absIdx)
            }
        }
    }

    /**
     * A closed range that is also its own single-pass iterator. nextIndex advances with next(),
     * which hops the gap, until it passes endInclusive. It is never reset, so a second walk yields
     * nothing.
     */
    class GapBufferIndexRange(
        override val start: GapBufferIndex,
        override val endInclusive: GapBufferIndex,
        private val buffer: GapBuffer<*>
    ) : ClosedRange<GapBufferIndex>, Iterator<GapBufferIndex> {
        private var nextIndex = start

        init {
            // The one-past-the-end slot that GapBufferIndex accepts is rejected here as either
            // end, and a start after the end throws.
            if (start.absoluteIndex == buffer.capacity) {
                throw IllegalStateException(
                    "Invalid start index for closed range: absoluteIndex = ${start.absoluteIndex}."
                )
            }
            if (endInclusive.absoluteIndex == buffer.capacity) {
                throw IllegalStateException(
                    "Invalid end index for closed range: absoluteIndex =" +
                            " ${endInclusive.absoluteIndex}."
                )
            }
            if (start > endInclusive) {
                throw IllegalStateException(
                    "Invalid range definition: Ranges must be defined in increasing order." +
                            " (start = ${start.absoluteIndex}, end = ${endInclusive.absoluteIndex})"
                )
            }
        }

        override fun next(): GapBufferIndex {
            val nextReturn = nextIndex
            nextIndex = nextReturn.next()
            return nextReturn
        }

        override fun hasNext(): Boolean {
            return nextIndex <= endInclusive
        }
    }
}
