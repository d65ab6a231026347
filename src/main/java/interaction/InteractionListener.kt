/*
 * Callback interface that is handed an InteractionEventBuilder through onInteraction.
 */
package interaction

import app.tracking.InteractionEventBuilder

interface InteractionListener {
    fun onInteraction(interactionEvent: InteractionEventBuilder)
}
