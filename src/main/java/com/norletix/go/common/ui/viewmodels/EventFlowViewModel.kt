/*
 * Same pattern for events: sendEvent launches an emit on viewModelScope, and collectors of events
 * receive it.
 */
package com.norletix.go.common.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Deprecated("No longer supported")
@Suppress("NonSerializableClassInAppState")
class EventFlowViewModel<E> : ViewModel(), EventFlowEmitter<E> {
    private val _events = MutableSharedFlow<E>()
    override val events: SharedFlow<E> = _events.asSharedFlow()

    override fun sendEvent(event: E) {
        // Launching lets non-suspending callers send; a pending emit is cancelled once the
        // ViewModel is cleared, and events sent with no collector are dropped.
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
