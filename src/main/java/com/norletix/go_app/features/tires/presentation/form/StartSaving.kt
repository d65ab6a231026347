/*
 * Marks saving as in progress by setting the same loading flag that StartLoading sets.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal suspend fun TireFormScreenViewModel.startSaving() {
    _state.update { currentState ->
        currentState.copy(isLoading = true)
    }
}
