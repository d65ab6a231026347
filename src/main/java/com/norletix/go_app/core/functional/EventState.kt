/*
 * Contract pairing a readable state with a handler that consumes events.
 */
package com.norletix.go_app.core.functional

interface EventState<out State, in Event: Any> {
    val state: State
    fun onEvent(event: Event)
}
