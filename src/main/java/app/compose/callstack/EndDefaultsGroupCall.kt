package app.compose.callstack

import app.compose.stack.CompositionStack

class EndDefaultsGroupCall : CompositionCall {
    override fun apply(compositionStack: CompositionStack) {
        val stackFrame = compositionStack.peekFrame() ?: error(
            "EndDefaultsGroupCall: Unable to resolve stack frame for defaults group."
        )

        stackFrame.popDefaultsGroup()

        // Once defaults close, the frame must still hold its restart group; otherwise this
        // throws.
        if (stackFrame.isStackEmpty()) {
            error("A CompositionStackFrame must end with a RestartGroupStackElement.")
        }
    }
}
