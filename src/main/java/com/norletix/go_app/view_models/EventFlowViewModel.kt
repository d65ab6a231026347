/*
 * Exposes one-off events as a SharedFlow with no replay or buffer. sendEvent launches each emit in
 * viewModelScope, so events sent while nothing collects are lost.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go_app.delegate.EventFlowEmitter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class EventFlowViewModel<E : Any> : ViewModel(), EventFlowEmitter<E> {

    private val _events = MutableSharedFlow<E>()
    override val events: SharedFlow<E> = _events

    override fun sendEvent(event: E) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
