/*
 * Forwards component visibility transitions to Heap when the feature flag is on, and does nothing
 * otherwise. Each transition is paired with the currently active contexts and the current
 * pageview, then passed through class-name remapping before Heap records it.
 */
package app.fragmentvisibility

import analytics.deobfuscation.HeapClassMapper
import app.config.FeatureFlags
import app.tracking.ClassMapping
import app.tracking.InteractionEventBuilder
import app.tracking.ScreenTracker2
import io.heap.core.Heap
import remap.ProjectRemapper

internal object ComponentTransitionReporter {

  fun uncommittedInteractionEvent(): InteractionEventBuilder? =
      if (FeatureFlags.isEnabled) {
        Heap.uncommittedInteractionEvent()
      } else {
        null
      }

  fun trackComponentTransition(
      invisibleToVisible: List<ClassMapping>,
      visibleToInvisible: List<ClassMapping>,
  ) {
    if (!FeatureFlags.isEnabled) {
      return
    }

    val event =
        ComponentTransitionEvent(
            invisibleToVisible,
            visibleToInvisible,
            activeContexts = ContextCollector.collectContexts())
    // Read before remapping, so the callback uses the pageview current at this call no matter when
    // it runs.
    val currentPageview = ScreenTracker2.currentPageview
    HeapClassMapper.deobfuscate(event, ProjectRemapper()) {
      Heap.trackComponentTransition(
          it.invisibleToVisible,
          it.visibleToInvisible,
          pageview = currentPageview,
          activeContexts = it.activeContexts)
    }
  }
}
