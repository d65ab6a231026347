/*
 * Contract pairing a shared event stream with a method to send events.
 */
package com.norletix.go_app.delegate

import kotlinx.coroutines.flow.SharedFlow

interface EventFlowEmitter<T> {
    val events: SharedFlow<T>

    fun sendEvent(event: T)
}
