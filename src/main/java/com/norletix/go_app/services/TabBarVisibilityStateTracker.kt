/*
 * Holds one app-wide Boolean state, starting as true. Callers write it through updateCurrentState
 * and observe it through currentState.
 */
package com.norletix.go_app.services

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object TabBarVisibilityStateTracker {
    private val _currentState = MutableStateFlow(true)
    val currentState = _currentState.asStateFlow()

    fun updateCurrentState(value: Boolean) {
        _currentState.value = value
    }
}
