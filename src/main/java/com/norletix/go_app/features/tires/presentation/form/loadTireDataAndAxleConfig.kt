/*
 * Loads an existing tire into the form by fetching the vehicle, then its axle configuration, then
 * the matching tire and its part, and writing all of them to state in one update. Unauthorized
 * results show a toast, and error results are rethrown to the caller.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.api.FLResult
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun TireFormScreenViewModel.loadTireDataAndAxleConfig() {
    val vehicle = vehicleRepository.getVehicle(vehicleId)
    // Returns without touching state if the vehicle, its axle config or the config id is null.
    val axleConfigId = vehicle?.axleConfig?.id ?: return

    val axleConfigResource = tiresRepository.getAxleConfig(axleConfigId) ?: return

    when (axleConfigResource) {
        is FLResult.Success -> {
            // If tireId is not in the config, tire, editableTire and tireModel all end up null.
            val selectedTire = axleConfigResource.data.tires.firstOrNull { it.id == tireId }
            val part = selectedTire?.partId?.let { partRepository.getPart(it.toInt()) }

            _state.update {
                it.copy(
                    tire = selectedTire,
                    editableTire = selectedTire?.copy(),
                    vehicle = vehicle,
                    axleConfig = axleConfigResource.data,
                    tireModel = part
                )
            }
        }
        is FLResult.Unauthorized -> {
            Timber.e("No permission to view axle config")
            sendEffect(
                TireFormScreenContract.Effect.ShowToast(
                    text = UiText.StringResource(R.string.unauthorized_resource)
                )
            )
        }
        is FLResult.Error -> throw axleConfigResource.exception
    }
}
