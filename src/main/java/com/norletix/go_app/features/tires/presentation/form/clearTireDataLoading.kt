/*
 * Clears the loading flag in the form state, leaving every other field unchanged.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal fun TireFormScreenViewModel.clearTireDataLoading() {
    _state.update {
        it.copy(
            isLoading = false
        )
    }
}
