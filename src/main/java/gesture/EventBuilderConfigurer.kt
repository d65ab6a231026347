/*
 * Contract for one step that adjusts an action event builder in place.
 */
package gesture

import events.ActionEvent

interface EventBuilderConfigurer {
    fun configure(builder: ActionEvent.Builder<*>)
}
