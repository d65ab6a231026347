/*
 * Buffers the composition calls reported by instrumentation into a pending list and tracks how
 * deeply restart and defaults groups are nested. Each recorded call or lambda opens a group and
 * raises the depth, and endRestartGroup closes one. When the depth falls back to zero, the whole
 * batch goes to the RecomposeTracker and a new list starts. Skip markers are queued without
 * changing the depth. Context registrations live in a companion map shared by every instance, so
 * disposeContext can link this processor's tracker to a pair recorded by another processor.
 */
package io.heap.autocapture.compose.tree.processing

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.RecomposeScope
import app.compose.callstack.AfterSkipToGroupEndCall
import app.compose.callstack.BeforeSkipToGroupEndCall
import app.compose.callstack.CompositionCall
import app.compose.callstack.EndDefaultsGroupCall
import app.compose.callstack.EndRestartGroupCall
import app.compose.callstack.StartDefaultsGroupCall
import app.compose.callstack.StartRestartGroupCall
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import java.util.WeakHashMap
import logging.Logger
import app.compose.tracking.RecomposeTracker
import app.tracking.InteractionKind
import app.tree.ShadowCompositionImpl

class CompositionProcessableGroupCallProcessor(
  private val shadowComposition: RecomposeTracker
) : ProcessableGroupCallProcessor {

  override fun registerScope(recomposeScope: RecomposeScope) {
    with(pendingEvents) {
      add(AfterSkipToGroupEndCall(recomposeScope))
    }
  }

  override fun recordCall(
      recomposeScope: RecomposeScope,
      className: String,
      methodName: String,
      text: String?,
      contentDescription: String?,
      heapRedactSetting: Boolean?,
      key: Int) = recordGroup(
      recomposeScope,
      className,
      methodName,
      text,
      contentDescription,
      heapRedactSetting,
      key,
      false
  )

  /**
   * The lambda's runtime class name stands in for the package name and invoke for the method,
   * since a Kotlin lambda runs through invoke. A null block leaves both null and logs a warning.
   * Text, description and redaction are never known for a lambda.
   */
  override fun recordLambda(recomposeScope: RecomposeScope, block: Any?, key: Int) {
    val packageName = block?.javaClass?.name
    val libraryMethodName = if (block == null) {
      Logger.warn(
          "(CompositionRestartGroupCallProcessor) Null block parameter detected for recompose scope: " +
              "${recomposeScope.hashCode()}. Debugging information from Acme will not include the class or method name of the lambda parameter associated with this recompose scope."
      )
      null
    } else {
      "invoke"
    }
    recordGroup(
        recomposeScope,
        packageName,
        libraryMethodName,
        label = null,
        semanticsDescription = null,
        shouldRedactMapping = null,
        key,
        isLambda = true
    )
  }

  override fun startRestartGroup(recomposeScope: RecomposeScope) {
    with(pendingEvents) {
      add(BeforeSkipToGroupEndCall(recomposeScope))
    }
  }

  /**
   * Example: recordCall, recordLambda, endRestartGroup, endRestartGroup takes the depth to 1, 2,
   * 1, 0, so the tracker receives all four queued calls at once.
   */
  override fun endRestartGroup(recomposeScope: RecomposeScope) {
    with(pendingEvents) {
      add(EndRestartGroupCall(recomposeScope))
    }

    groupDepth--

    if (groupDepth == 0) {
      shadowComposition.processGroupCalls(pendingEvents)
      // A fresh list is assigned rather than clearing the old one, so the list handed to
      // processGroupCalls is not emptied afterwards.
      pendingEvents = mutableListOf()
    }
  }

  override fun registerContext(
      compositionContext: CompositionContext,
      recomposeScope: RecomposeScope
  ) {
    contextScopes[compositionContext] = Pair(shadowComposition, recomposeScope)
  }

  override fun disposeContext(compositionContext: CompositionContext) {
    // Unknown contexts are ignored. The stored pair, which may hold another processor's tracker,
    // becomes this tracker's parent.
    contextScopes[compositionContext]?.let { pairing ->
      shadowComposition.setParentPair(pairing)
    }
  }

  override fun onInteraction(
      recomposeScope: RecomposeScope,
      isModifierListener: Boolean,
      interactionType: InteractionKind
  ) {
    shadowComposition.onInteraction(recomposeScope, isModifierListener, interactionType)
  }

  /**
   * Depth zero means no restart group is open, so a defaults group here would begin a pass on its
   * own.
   */
  override fun startDefaults() {
    if (groupDepth == 0) {
      throw IllegalStateException(
          "Composer.startDefaults should not initiate a composition pass." +
              " Every composition pass must start with a call to Composer.startRestartGroups." +
              " This exception is most likely due to an instrumentation issue."
      )
    }
    groupDepth++
    pendingEvents.add(StartDefaultsGroupCall())
  }

  /**
   * The end call is queued and the depth lowered before the check, so reaching zero means this
   * defaults group would close the whole pass.
   */
  override fun endDefaults() {
    pendingEvents.add(EndDefaultsGroupCall())
    groupDepth--
    if (groupDepth == 0) {
      throw IllegalStateException(
          "Composer.endDefaults should not conclude a composition pass." +
              " Every composition pass must conclude with a call to Composer.endRestartGroups." +
              " This exception is most likely due to an instrumentation issue."
      )
    }
  }

  /**
   * Only the tracker is reset; the queued calls and the current depth stay as they are.
   */
  override fun flush() {
    shadowComposition.reset()
  }

  /**
   * Calls collected for the current pass; a new list replaces it each time the outermost group
   * ends.
   */
  private var pendingEvents: MutableList<CompositionCall> = mutableListOf()

  /**
   * Number of groups opened but not yet closed in this pass; zero between passes.
   */
  private var groupDepth = 0

  private fun recordGroup(
      recomposeScope: RecomposeScope,
      packageName: String?,
      methodName: String?,
      label: String?,
      semanticsDescription: String?,
      shouldRedactMapping: Boolean?,
      key: Int,
      isLambda: Boolean,
  ) {
    groupDepth++
    pendingEvents.add(
        StartRestartGroupCall(
            recomposeScope,
            packageName,
            methodName,
            label,
            semanticsDescription,
            shouldRedactMapping,
            key,
            isLambda
        )
    )
  }

  /**
   * Creates processors backed by a new [ShadowCompositionImpl].
   */
  class Factory : ProcessableGroupCallProcessor.Factory {
    override fun create() = CompositionProcessableGroupCallProcessor(ShadowCompositionImpl())
  }

  companion object {
    /**
     * Pairs registered per [CompositionContext], shared by all processors. The weak keys let an
     * entry go once its context is no longer referenced.
     */
    private val contextScopes = WeakHashMap<CompositionContext, Pair<RecomposeTracker, RecomposeScope>>()
  }
}
