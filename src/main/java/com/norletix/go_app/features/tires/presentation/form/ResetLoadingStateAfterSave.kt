/*
 * Clears the loading flag through an atomic update that copies the rest of the state.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal suspend fun TireFormScreenViewModel.resetLoadingStateAfterSave() {
    _state.update { currentState ->
        currentState.copy(isLoading = false)
    }
}
