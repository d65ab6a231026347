package io.heap.autocapture.compose.tree.interfaces

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.RecomposeScope
import app.tracking.InteractionKind

/**
 * Instances of this class are responsible for processing the Composition Tree and publishing events to
 * the desired data model when the model calls for it.
 *
 */
interface ProcessableGroupCallProcessor {

  /**
   * Supplies a recompose scope whose group was skipped. This can occur even if no nodes follow
   * this call due to skipping optimizations.
   */
  fun registerScope(recomposeScope: RecomposeScope)

  /**
   * Call this function when a call that might trigger an invalidation has been read and the
   * node captures enough information to be represented in the tree.
   */
  fun recordCall(
      recomposeScope: RecomposeScope,
      className: String,
      methodName: String,
      text: String?,
      contentDescription: String?,
      heapRedactSetting: Boolean?,
      key: Int)

  /**
   * Call this function when a lambda expression that might trigger an invalidation has been
   * read and the node captures enough information to be represented in the tree.
   */
  fun recordLambda(recomposeScope: RecomposeScope, block: Any?, key: Int)

  /**
   * Records that the group of this [recomposeScope] is about to skip to its end.
   */
  fun startRestartGroup(recomposeScope: RecomposeScope)

  /**
   * Marks the end of the group of this [recomposeScope]. Once the outermost group ends, the
   * collected calls are processed.
   */
  fun endRestartGroup(recomposeScope: RecomposeScope)

  /**
   * Registers [compositionContext] together with [recomposeScope] so that it can be looked up
   * later by [disposeContext].
   */
  fun registerContext(compositionContext: CompositionContext, recomposeScope: RecomposeScope)

  /**
   * Links the current composition to the pair registered for [compositionContext], if any.
   */
  fun disposeContext(compositionContext: CompositionContext)

  /**
   * Reports an interaction of [interactionType] on the node of [recomposeScope].
   */
  fun onInteraction(
      recomposeScope: RecomposeScope,
      isModifierListener: Boolean,
      interactionType: InteractionKind
  )

  /**
   * Resets the current composition.
   */
  fun flush()

  /**
   * Marks the start of a defaults group inside a composition pass.
   */
  fun startDefaults()

  /**
   * Marks the end of a defaults group inside a composition pass.
   */
  fun endDefaults()

  /**
   * Factories are discovered through ServiceLoader when the content provider starts. A concrete
   * Factory therefore needs a public no-argument constructor and a service registration entry.
   */
  interface Factory {
    // The shown implementation returns a new processor with its own tracker on every call. Pending
    // calls and group depth are never shared between processors created this way.
    fun create(): ProcessableGroupCallProcessor
  }
}
