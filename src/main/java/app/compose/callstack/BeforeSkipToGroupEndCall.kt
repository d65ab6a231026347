/*
 * Begins skipping on the top stack frame, the counterpart of AfterSkipToGroupEndCall's
 * endSkipping, and throws with the scope's hash code when no frame can be peeked.
 */
package app.compose.callstack

import androidx.compose.runtime.RecomposeScope
import app.compose.stack.CompositionStack

class BeforeSkipToGroupEndCall(recomposeScope: RecomposeScope) : RecomposeScopeCall(recomposeScope) {
    override fun apply(compositionStack: CompositionStack) {
        compositionStack.peekFrame()?.beginSkipping() ?: error(
            "BeforeSkipToGroupEndCall: Unable to resolve stack frame for recompose scope with hash code: ${recomposeScope.hashCode()}."
        )
    }
}
