/*
 * Creates one tire per position concurrently when installing, otherwise updates the current tire
 * with its edited copy, then emits SaveCompleted.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun TireFormScreenViewModel.saveTires() {
    if (isInstallingTires) {
        // Null positions create nothing, but SaveCompleted is still sent.
        state.value.positions?.map {
            val positionId = it.id ?: error("position id is null")
            viewModelScope.async { createTireForPosition(positionId) }
        }?.awaitAll()
    } else {
        val tireId = _state.value.tire?.id ?: error("tire id is null")
        val tire = _state.value.editableTire ?: error("tire is null")
        tiresRepository.updateTire(tireId, tire)
    }

    // Not reached if awaitAll rethrows a failed create or the update throws.
    sendEffect(TireFormScreenContract.Effect.SaveCompleted)
}
