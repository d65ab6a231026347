/*
 * Narrows the generic Mapper to Event, so it takes and returns an Event.
 */
package eventmapping

import mapper.Mapper
import model.Event

internal interface EventMapper : Mapper<Event> {
    override fun map(event: Event): Event
}
