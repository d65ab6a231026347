/*
 * Deletes the current tire and emits TireRemoved with the position it occupied in the axle
 * configuration.
 */
package com.norletix.go_app.features.tires.presentation.form

internal suspend fun TireFormScreenViewModel.removeTire() {
    val tire = _state.value.tire ?: error("tire is null")
    // This lookup runs before the delete, so a missing position leaves the tire in place.
    val tirePosition = _state.value.axleConfig?.tirePositions?.find { it.id == tire.tirePositionId } ?: error("tire position is null")

    tiresRepository.deleteTire(tire)
    sendEffect(TireFormScreenContract.Effect.TireRemoved(tire, tirePosition))
}
