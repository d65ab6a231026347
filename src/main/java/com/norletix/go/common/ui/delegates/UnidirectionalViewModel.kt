package com.norletix.go.common.ui.delegates

import kotlinx.coroutines.flow.StateFlow

/**
 * STATE flows out only through [state], and EVENT flows in only through [onEvent].
 */
interface UnidirectionalViewModel<STATE, EVENT> {

    /**
     * The state of the ViewModel.
     *
     * It provides a [StateFlow] that a UI can observe for state changes.
     */
    val state: StateFlow<STATE>

    /**
     * Handles events that come from the UI.
     *
     * @param event UI Event happened
     */
    fun onEvent(event: EVENT)
}
