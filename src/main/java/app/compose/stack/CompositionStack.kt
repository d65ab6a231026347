package app.compose.stack

import androidx.compose.runtime.RecomposeScope
import app.compose.tracking.RecomposeTracker
import logging.Logger
import java.util.Stack

/**
 * Responsible for enabling and maintaining a
 * hierarchical stack structure representing the
 * Composable recomposition trace at a given moment.
 *
 * When [isEmpty] returns true, indicating that the
 * stack is empty, [shadowComposition] will provide
 * the final stack build that represents the entire
 * composition trace.
 */
class CompositionStack(private val shadowComposition: RecomposeTracker) {

    private val stackFrames: Stack<StackFrame> = Stack<StackFrame>()

    fun isEmpty(): Boolean = stackFrames.empty()

    fun peekFrame(): StackFrame? {
        return if (!isEmpty()) {
            stackFrames.peek()
        } else null
    }

    fun popFrame(): StackFrame {
        val popped = stackFrames.pop()
        // The parent is the new top after the pop, or null for the outermost frame.
        shadowComposition.addFrame(popped, peekFrame())

        val frame = peekFrame()
        // The parent's current element records the popped frame's root group as an invalidated
        // root.
        frame?.addInvalidatedChild(popped)

        if (stackFrames.empty()) {
            Logger.log { "(CompositionStack) Printing shadow composition ${shadowComposition.hashCode()}: $shadowComposition" }
        }

        return popped
    }

    fun pushFrame(recomposeScope: RecomposeScope): StackFrame {
        return stackFrames.push(StackFrame(recomposeScope, shadowComposition))
    }
}
