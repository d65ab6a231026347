package app.compose.callstack

import androidx.compose.runtime.RecomposeScope
import app.compose.stack.CompositionStack

class EndRestartGroupCall(recomposeScope: RecomposeScope) : RecomposeScopeCall(recomposeScope) {
    override fun apply(compositionStack: CompositionStack) {
        val stackFrame = compositionStack.currentFrame() ?: error(
            "EndRestartGroupCall: Unable to resolve stack frame for recompose scope with hash code: ${recomposeScope.hashCode()}."
        )

        stackFrame.endRestartGroup()

        // The frame is popped only if it reports an unfinished restart after the group closes.
        if (stackFrame.hasUnfinishedRestart) {
            compositionStack.popFrame()
        }
    }
}
