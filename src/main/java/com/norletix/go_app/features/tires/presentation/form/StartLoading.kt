/*
 * Sets the loading flag atomically, leaving all other state fields unchanged.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal suspend fun TireFormScreenViewModel.startLoading() {
    _state.update { currentState ->
        currentState.copy(isLoading = true)
    }
}
