/*
 * Logs a save failure and shows its localized message to the user through a toast effect.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.views.UiText
import timber.log.Timber

internal suspend fun TireFormScreenViewModel.showSaveErrorToast(error: Throwable) {
    Timber.e(error)
    sendEffect(TireFormScreenContract.Effect.ShowToast(UiText.DynamicString(error.localizedMessage)))
}
