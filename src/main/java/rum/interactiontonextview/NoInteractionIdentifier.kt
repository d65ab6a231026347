/*
 * An identifier whose match always fails, for any context given.
 */
package rum.interactiontonextview

internal class NoInteractionIdentifier : InteractionIdentifier {
    override fun matches(context: PreviousViewLastInteractionContext): Boolean {
        return false
    }
}
