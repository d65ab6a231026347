/*
 * Atomically sets isLoading to true, leaving the rest of the state intact.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal fun TireFormScreenViewModel.setVehicleLoading() {
    _state.update {
        it.copy(isLoading = true)
    }
}
