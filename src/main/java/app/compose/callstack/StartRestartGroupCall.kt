/*
 * Opens a restart group for a recompose scope after choosing its frame: an empty stack, or a top
 * frame that is skipping, gets a new frame pushed for this scope, otherwise the group nests inside
 * the current top frame. The descriptive constructor fields are passed unchanged to
 * pushRestartGroup.
 */
package app.compose.callstack

import androidx.compose.runtime.RecomposeScope
import app.compose.stack.CompositionStack

class StartRestartGroupCall(
    recomposeScope: RecomposeScope,
    private val className: String?,
    private val methodName: String?,
    private val text: String?,
    private val contentDescription: String?,
    private val heapRedactSetting: Boolean?,
    private val key: Int,
    private val isLambda: Boolean
) : RecomposeScopeCall(recomposeScope) {
    override fun apply(compositionStack: CompositionStack) {
        val stackFrame = when {
            compositionStack.isEmpty() -> compositionStack.pushFrame(recomposeScope)
            // Example: when the top frame is skipping, this scope's group goes into a fresh frame
            // above it rather than into the skipped one.
            compositionStack.peekFrame()?.isSkipping == true -> compositionStack.pushFrame(recomposeScope)
            else -> compositionStack.peekFrame() ?: error(
                "StartRestartGroupCall: Unable to resolve stack frame for recompose scope with hash code: ${recomposeScope.hashCode()}."
            )
        }

        stackFrame.pushRestartGroup(
            recomposeScope = recomposeScope,
            className = className,
            methodName = methodName,
            text = text,
            contentDescription = contentDescription,
            heapRedactSetting = heapRedactSetting,
            key = key,
            isLambda = isLambda
        )
    }
}
