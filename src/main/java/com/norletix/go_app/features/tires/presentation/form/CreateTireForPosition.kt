package com.norletix.go_app.features.tires.presentation.form

/**
 * Every position gets the same model and editable values; null fields pass through unchanged.
 */
internal suspend fun TireFormScreenViewModel.createTireForPosition(positionId: Int) =
    tiresRepository.createTire(
        tirePositionId = positionId,
        tireModelId = _state.value.tireModel?.id,
        pressureValue = _state.value.editableTire?.pressure,
        treadDepthValue = _state.value.editableTire?.treadDepth,
        installedDate = _state.value.editableTire?.installedAt,
        currentMeter = _state.value.editableTire?.currentMeter
    )
