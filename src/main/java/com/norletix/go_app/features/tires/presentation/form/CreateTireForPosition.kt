/*
 * Creates a tire at one position through the repository, with the part id from the selected tire
 * model and the other values from the editable tire, each null when unset.
 */
package com.norletix.go_app.features.tires.presentation.form

internal suspend fun TireFormScreenViewModel.createTireForPosition(positionId: Int) =
    tiresRepository.createTire(
        tirePositionId = positionId,
        partId = _state.value.tireModel?.id,
        pressure = _state.value.editableTire?.pressure,
        treadDepth = _state.value.editableTire?.treadDepth,
        installedAt = _state.value.editableTire?.installedAt,
        currentMeter = _state.value.editableTire?.currentMeter
    )
