package app.compose.callstack

import app.compose.stack.CompositionStack

class EndDefaultsGroupCall : CompositionCall {
    override fun apply(compositionStack: CompositionStack) {
        val stackFrame = compositionStack.currentFrame() ?: error(
            "EndDefaultsGroupCall: Unable to resolve stack frame for defaults group."
        )

        stackFrame.endDefaultsGroup()

        // Once defaults close, the frame must not report an unfinished restart; otherwise this
        // throws.
        if (stackFrame.hasUnfinishedRestart) {
            error("A CompositionStackFrame must end with a RestartGroupStackElement.")
        }
    }
}
