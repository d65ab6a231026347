/*
 * Clears the tire form's loading flag and keeps every other state field unchanged.
 */
package com.norletix.go_app.features.tires.presentation.form

import kotlinx.coroutines.flow.update

internal fun TireFormScreenViewModel.resetTireFormState() {
    _state.update {
        it.copy(
            isLoading = false,
        )
    }
}
