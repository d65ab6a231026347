/*
 * One-off signals for the feedback screen to react to: leaving (flagged by submission), a device
 * back press, or an error message.
 */
package com.norletix.go.appfeedback.presentation

import com.norletix.go.common.ui.views.UiText

sealed interface ProvideAppFeedbackUiEvents {

    data class NavigateBack(val isSubmitted: Boolean) : ProvideAppFeedbackUiEvents

    object OnDeviceBackPressed : ProvideAppFeedbackUiEvents

    data class ShowErrorMessage(val message: UiText) : ProvideAppFeedbackUiEvents

}
