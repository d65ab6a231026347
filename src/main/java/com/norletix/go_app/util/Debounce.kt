package com.norletix.go_app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns a function that runs destinationFunction in coroutineScope once delayMillis have passed
 * without a further call: each call cancels the run still waiting and starts the wait again, so
 * only the last of a burst of calls (e.g. keystrokes in a search field) goes through, with its
 * argument.
 */
fun <T> debounce(
    delayMillis: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit,
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(delayMillis)
            destinationFunction(param)
        }
    }
}

/**
 * The same, for a function without an argument.
 */
fun debounce(
    delayMillis: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: () -> Unit,
): () -> Unit {
    val debounced = debounce<Unit>(delayMillis, coroutineScope) { destinationFunction() }
    return { debounced(Unit) }
}
