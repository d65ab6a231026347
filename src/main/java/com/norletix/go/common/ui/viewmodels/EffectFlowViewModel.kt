/*
 * Passes one-off effects from sendEffect to collectors of effect, a read-only view of one shared
 * flow.
 */
package com.norletix.go.common.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Suppress("NonSerializableClassInAppState")
class EffectFlowViewModel<EFFECT> : ViewModel(), ViewModelWithEffect<EFFECT> {

    /**
     * No replay or buffer: emit waits for every current collector, and an effect sent while none
     * is collecting is lost.
     */
    private val _effect = MutableSharedFlow<EFFECT>()
    override val effect: SharedFlow<EFFECT> = _effect.asSharedFlow()

    override fun sendEffect(effect: EFFECT) {
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }
}
