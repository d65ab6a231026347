package com.norletix.go_app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launch a new coroutine to begin collecting the given [flow].
 * This function uses [owner]'s [LifecycleOwner.lifecycleScope]'s [lifecycleScope.launch]
 * and a [Lifecycle.repeatOnLifecycle] block.
 */
fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.(T) -> Unit
): Job = owner.lifecycleScope.launch {
    // Collection starts at minActiveState and is cancelled below it. It restarts each time the
    // owner returns to that state, and ends when the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
        collect { action(it) }
    }
}
