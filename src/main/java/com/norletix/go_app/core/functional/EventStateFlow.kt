/*
 * Contract pairing an observable StateFlow of STATE with an onEvent input for EVENT values.
 */
package com.norletix.go_app.core.functional

import kotlinx.coroutines.flow.StateFlow

interface EventStateFlow<STATE, EVENT> {
    val state: StateFlow<STATE>
    fun onEvent(event: EVENT)
}
