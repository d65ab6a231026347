/*
 * Logs a removal failure with its stack trace and shows the error's localized message in a toast.
 */
package com.norletix.go_app.features.tires.presentation.form

import com.norletix.go.common.ui.views.UiText
import timber.log.Timber

internal suspend fun TireFormScreenViewModel.showRemoveErrorToast(error: Throwable) {
    Timber.e(error)
    sendEffect(TireFormScreenContract.Effect.ShowToast(UiText.DynamicString(error.localizedMessage)))
}
