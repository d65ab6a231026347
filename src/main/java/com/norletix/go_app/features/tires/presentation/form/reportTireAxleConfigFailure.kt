/*
 * Logs the exception, then sends a ShowToast effect with the failed_to_load_axle_config string.
 * State is left unchanged.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import timber.log.Timber

internal fun TireFormScreenViewModel.reportTireAxleConfigFailure(exception: Throwable) {
    Timber.e(exception)
    sendEffect(
        TireFormScreenContract.Effect.ShowToast(
            text = UiText.StringResource(R.string.failed_to_load_axle_config)
        )
    )
}
