/*
 * Contract for a tracker of recompose scopes and their tree nodes. The default processGroupCalls
 * replays the calls in list order onto a fresh CompositionStack that points back at this tracker.
 */
package app.compose.tracking

import androidx.compose.runtime.RecomposeScope
import app.compose.callstack.CompositionCall
import app.compose.stack.CompositionStack
import app.compose.stack.StackFrame
import app.tracking.InteractionKind

interface RecomposeTracker {
    fun addFrame(stackFrame: StackFrame, parentStackFrame: StackFrame?)

    fun onInteraction(
        recomposeScope: RecomposeScope,
        isModifierListener: Boolean,
        interactionType: InteractionKind,
    )
    fun findNode(recomposeScope: RecomposeScope): TreeNode
    fun attachNode(node: TreeNode): TreeNode
    fun setParentPair(parentPair: Pair<RecomposeTracker?, RecomposeScope?>)
    fun reset()

    // All calls are applied to one shared stack bound to this tracker.
    fun processGroupCalls(processableGroupCalls: List<CompositionCall>) {
        // A new stack is built on each call, so no stack state carries over between batches.
        val stack = CompositionStack(shadowComposition = this)
        processableGroupCalls.forEach { it.apply(stack) }
    }
}
