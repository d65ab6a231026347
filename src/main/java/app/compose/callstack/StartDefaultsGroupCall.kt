/*
 * Opens a defaults group on the top stack frame, but only after checking that a frame exists,
 * already holds a restart group and is not skipping. EndDefaultsGroupCall later pops this group.
 */
package app.compose.callstack

import app.compose.stack.CompositionStack

class StartDefaultsGroupCall : CompositionCall {
    override fun apply(compositionStack: CompositionStack) {
        val stackFrame = compositionStack.peekFrame()
        // Defaults need a current frame with an open restart group.
        if (stackFrame == null || stackFrame.isStackEmpty()) {
            error(
                "Failed to process Composer.startDefaults call: Missing CompositionStackFrame with initial RestartGroupStackElement."
            )
        }

        // A skipping frame rejects defaults groups instead of recording them.
        if (stackFrame.isSkipping) {
            error("Illegal attempt to process defaults group in stack frame that is currently being skipped.")
        }

        stackFrame.pushDefaultsGroup()
    }
}
