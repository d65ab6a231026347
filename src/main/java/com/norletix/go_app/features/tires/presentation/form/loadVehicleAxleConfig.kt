/*
 * Prepares the form for a new tire by fetching the vehicle and its axle configuration, then
 * storing both with a blank tire draft in a single state update. Unauthorized results show a
 * toast, and error results are rethrown to the caller.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.api.FLResult
import com.norletix.go_app.features.tires.domain.model.Tire
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun TireFormScreenViewModel.loadVehicleAxleConfig() {
    val vehicle = vehicleRepository.getVehicle(vehicleId)

    val axleConfigId = vehicle?.axleConfig?.id
    // With no vehicle or no axle config id, nothing changes in state and no effect is sent.
    if (axleConfigId == null) {
        return
    }

    // A null repository result also returns silently.
    val axleConfigResource = tiresRepository.getAxleConfig(axleConfigId) ?: return

    when (axleConfigResource) {
        is FLResult.Success -> {
            // Unlike loading an existing tire, this leaves tire and tireModel unset.
            _state.update {
                it.copy(
                    vehicle = vehicle,
                    axleConfig = axleConfigResource.data,
                    // New tire draft with both health values starting at Normal
                    editableTire = Tire(
                        null,
                        null,
                        null,
                        null,
                        null,
                        pressureHealth = Tire.Health.Normal,
                        treadDepthHealth = Tire.Health.Normal
                    )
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
        is FLResult.Error -> {
            // The exception leaves this function, so the caller must catch it.
            throw axleConfigResource.exception
        }
    }
}
