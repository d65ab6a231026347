/*
 * Collects the flow in the owner's lifecycleScope, restarting collection whenever the owner
 * reaches minActiveState and cancelling it when the owner drops below; cancelling the returned Job
 * stops it all.
 */
package com.norletix.go.common.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.launchAndCollectIn(
  owner: LifecycleOwner,
  minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
  action: suspend CoroutineScope.(T) -> Unit
): Job = owner.lifecycleScope.launch {
  owner.repeatOnLifecycle(minActiveState) {
    collect {
      action(it)
    }
  }
}
