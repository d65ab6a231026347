package com.norletix.go.common.extensions

import He.H_2
import He.K_2
import He.a0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun ViewModel.launch(
    onStart: () -> Unit = {},
    onCompletion: () -> Unit = {},
    onCatch: (Throwable) -> Unit,
    dispatcher: H_2 = a0_2.b(),
    block: suspend () -> Unit
) {
    // Wrapping block in a flow lets onStart, onCompletion and catch bracket it.
    flow { block.invoke() }
        .onStart { onStart() }
        .onCompletion { onCompletion() }
        .catch { error ->
            onCatch(error)
            // Cancellation still reaches onCatch, then is rethrown so the coroutine ends
            // cancelled.
            if (error is CancellationException) throw error
        }.launchIn(
            K_2.i(viewModelScope, dispatcher)
        )
}
