/*
 * Sends a toast effect whose string-resource message says the tire model could not be set.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

internal fun TireFormScreenViewModel.showSetTireModelFailure() {
    sendEffect(TireFormScreenContract.Effect.ShowToast(UiText.StringResource(R.string.failed_to_set_tire_model)))
}
