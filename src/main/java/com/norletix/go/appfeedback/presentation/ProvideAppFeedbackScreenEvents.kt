/*
 * Actions the feedback screen can emit: submitting a comment, going back, or toggling the discard
 * dialog.
 */
package com.norletix.go.appfeedback.presentation

sealed interface ProvideAppFeedbackScreenEvents {
    data class SubmitFeedback(val comment: String): ProvideAppFeedbackScreenEvents

    object NavigateBack: ProvideAppFeedbackScreenEvents

    /**
     * The current comment travels with the dialog's visibility flag.
     */
    data class ShowHideDiscardFeedbackDialog(val show: Boolean, val comment: String): ProvideAppFeedbackScreenEvents
}
