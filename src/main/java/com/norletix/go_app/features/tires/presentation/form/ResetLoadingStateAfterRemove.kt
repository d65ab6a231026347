/*
 * Clears the loading flag atomically, keeping all other state fields unchanged.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal suspend fun TireFormScreenViewModel.resetLoadingStateAfterRemove() {
    _state.update { currentState ->
        currentState.copy(isLoading = false)
    }
}
