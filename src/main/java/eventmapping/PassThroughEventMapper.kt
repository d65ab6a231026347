/*
 * Maps each event to itself, returning the same instance it received.
 */
package eventmapping

import model.Event

internal class PassThroughEventMapper : EventMapper {
    override fun map(event: Event) = event
}
