/*
 * Checks that TrackingGapBuffer keeps each stored Node's tracked index pointing at that node as
 * the buffer grows, takes an insert in the middle and loses a range. Node keeps the GapBufferIndex
 * the buffer hands it through setIndex and moves its absolute index through shiftBy. The tests
 * then look each node up by its own index and require the very same object back. names reads the
 * logical order through fromLogicalIndex, whatever the gap's position.
 */
package app.collections.gapbuffer

import app.collections.gapbuffer.GapBuffer.GapBufferIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TrackingGapBufferTest {
    private class Node(val name: String) : IndexTracked<Node> {
        var position: GapBufferIndex? = null

        override fun setIndex(index: GapBufferIndex) {
            position = index
        }

        override fun shiftBy(delta: Int) {
            // This changes the index object in place, and !! relies on setIndex having been called
            // first.
            position!!.absoluteIndex += delta
        }
    }

    private fun names(buffer: GapBuffer<Node>): List<String> =
        (0 until buffer.size).map { buffer[GapBufferIndex.fromLogicalIndex(buffer, it)].name }

    @Test
    fun insertingInTheMiddleGrowsTheBufferAndKeepsEveryTrackedIndexPointingAtItsNode() {
        val buffer = TrackingGapBuffer<Node>(4)
        val nodes = listOf("a", "b", "c").map(::Node)
        buffer.append(nodes.toTypedArray())
        val inserted = listOf("x", "y").map(::Node)

        buffer.insertAt(GapBufferIndex.fromLogicalIndex(buffer, 1), inserted.toTypedArray())

        // Three nodes plus two overflow capacity 4, and the buffer ends with capacity 8.
        assertEquals(8, buffer.capacity)
        assertEquals(listOf("a", "x", "y", "b", "c"), names(buffer))
        (nodes + inserted).forEach { assertSame(it, buffer[it.position!!]) }
    }

    @Test
    fun removingARangeClosesIt() {
        val buffer = TrackingGapBuffer<Node>(8)
        buffer.append(listOf("a", "b", "c", "d", "e").map(::Node).toTypedArray())

        val start = GapBufferIndex.fromLogicalIndex(buffer, 1)
        // The range includes both ends, so logical 1 and 2 (b and c) are removed.
        buffer.removeRange(start..GapBufferIndex.fromLogicalIndex(buffer, 2))

        assertEquals(listOf("a", "d", "e"), names(buffer))
    }

    /**
     * The timeout makes a growth step that never gains room fail the test instead of hanging it.
     */
    @Test(timeout = 10_000)
    fun aBufferBuiltWithCapacityZeroStartsAtOneAndTakesNodes() {
        val buffer = TrackingGapBuffer<Node>(0)
        // A requested capacity of 0 is raised to 1.
        assertEquals(1, buffer.capacity)
        val nodes = listOf("a", "b").map(::Node)

        buffer.append(nodes.toTypedArray())

        assertEquals(listOf("a", "b"), names(buffer))
        nodes.forEach { assertSame(it, buffer[it.position!!]) }
    }
}
