/*
 * Sets isLoading to false through an atomic state update, keeping all other fields.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal fun TireFormScreenViewModel.clearVehicleLoading() {
    _state.update {
        it.copy(
            isLoading = false
        )
    }
}
