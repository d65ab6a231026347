/*
 * Loads the event's part and makes it both the form's tire model and the edited tire's part.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal suspend fun TireFormScreenViewModel.setTireModelPart(event: TireFormScreenContract.Event) {
    // Any event other than SetTireModel throws here on the cast.
    val modelPart = partRepository.getPart((event as TireFormScreenContract.Event.SetTireModel).partId)
    _state.update {
        // A null editableTire stays null; only tireModel changes.
        it.copy(
            editableTire = it.editableTire?.copy(partId = modelPart.id),
            tireModel = modelPart,
        )
    }
}
