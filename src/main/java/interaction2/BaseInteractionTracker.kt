/*
 * Sealed base class that holds the listener receiving each tracker's interaction events.
 */
package interaction2

import interaction.InteractionListener

sealed class BaseInteractionTracker(protected val eventHandler: InteractionListener) {

}
