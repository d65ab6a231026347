/*
 * Closes the innermost restart group of the top stack frame, throwing when the stack has no frame.
 * Dropping an emptied frame lets the next calls work on the enclosing frame or on a freshly pushed
 * one.
 */
package app.compose.callstack

import androidx.compose.runtime.RecomposeScope
import app.compose.stack.CompositionStack

class EndRestartGroupCall(recomposeScope: RecomposeScope) : RecomposeScopeCall(recomposeScope) {
    override fun apply(compositionStack: CompositionStack) {
        val stackFrame = compositionStack.peekFrame() ?: error(
            "EndRestartGroupCall: Unable to resolve stack frame for recompose scope with hash code: ${recomposeScope.hashCode()}."
        )

        stackFrame.popRestartGroup()

        // The frame is popped once its last group has closed.
        if (stackFrame.isStackEmpty()) {
            compositionStack.popFrame()
        }
    }
}
