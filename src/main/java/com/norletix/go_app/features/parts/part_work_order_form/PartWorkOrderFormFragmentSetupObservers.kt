/*
 * While owner is at least in minState, each emitted PartSetsState writes its quantity into the
 * form's QUANTITY field. Collection stops below that state and restarts when it returns.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.features.parts.sets.quantity.PartSetsState
import kotlinx.coroutines.flow.Flow

private suspend fun PartWorkOrderFormFragment.launchAndCollectQuantity(owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<PartSetsState>) = owner.repeatOnLifecycle(minState) {
    flow.collect { viewModel.valueUpdated(PartWorkOrderFormKey.QUANTITY.value, it.quantity, false) }
}
