/*
 * Runs a suspend block in the ViewModel's scope on a chosen dispatcher, IO by default, by wrapping
 * it in a one-shot flow that calls the start, completion and error callbacks.
 */
package com.norletix.go.common.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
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
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit,
    context: CoroutineDispatcher = Dispatchers.IO,
    block: suspend () -> Unit
) {
    flow<Unit> { block.invoke() }
        .onStart { onStart() }
        .onCompletion { onComplete() }
        .catch { error ->
            onError(error)
            // Cancellation still reaches onError, then is rethrown so the coroutine ends
            // cancelled.
            if (error is CancellationException) throw error
        }.launchIn(
            viewModelScope + context
        )
}
