/*
 * Decides whether a previous view's last interaction context counts as a match.
 */
package rum.interactiontonextview

interface InteractionIdentifier {

    fun matches(context: PreviousViewLastInteractionContext): Boolean
}
