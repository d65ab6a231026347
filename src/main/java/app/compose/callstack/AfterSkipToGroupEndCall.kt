/*
 * Ends skipping on the top stack frame of the composition stack, throwing an IllegalStateException
 * carrying the scope's hash code when no frame can be peeked.
 */
package app.compose.callstack

import androidx.compose.runtime.RecomposeScope
import app.compose.stack.CompositionStack

class AfterSkipToGroupEndCall(recomposeScope: RecomposeScope) : RecomposeScopeCall(recomposeScope) {
    override fun apply(compositionStack: CompositionStack) {
        compositionStack.peekFrame()?.endSkipping() ?: error(
            "AfterSkipToGroupEndCall: Unable to resolve stack frame for recompose scope with hash code: ${recomposeScope.hashCode()}."
        )
    }
}
