/*
 * Adapts an interaction builder to a no-argument action that runs its buildInteraction step.
 */
package app.events

import app.tracking.InteractionEventBuilder

internal class InteractionEventAction(
    private val interactionEvent: InteractionEventBuilder
) : () -> Unit {

  override fun invoke() {
    interactionEvent.buildInteraction()
  }
}
