package app.fragmentvisibility

import app.config.FeatureFlags
import app.tracking.InteractionEventBuilder
import io.heap.core.Heap

/**
 * Starts the event of one captured interaction. Null (nothing is reported) while the view
 * autocapture is off or Heap is not recording.
 */
internal object InteractionEventFactory {
    fun buildInteractionEvent(): InteractionEventBuilder? =
        if (FeatureFlags.isEnabled) Heap.uncommittedInteractionEvent() else null
}
