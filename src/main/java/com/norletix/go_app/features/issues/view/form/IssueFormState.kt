/*
 * Models the issue form screen as exactly one of five states, from loading to a save result.
 */
package com.norletix.go_app.features.issues.view.form

import com.norletix.go_app.features.issues.view.IssueNavDetails
import com.norletix.go_app.features.issues.view.IssueUiState
import com.norletix.go_app.views.compose.form.FormData

sealed class IssueFormState {
    object Loading : IssueFormState()
    object Error : IssueFormState()
    data class Ready(
        val formData: FormData,
        val issue: IssueUiState,
    ) : IssueFormState()

    /**
     * Carries the same form data and issue as Ready, plus a meter flag that defaults to false.
     */
    data class SaveError(
        val formData: FormData,
        val issue: IssueUiState,
        val meterError: Boolean = false,
    ) : IssueFormState()

    data class SaveSuccess(val issueNavDetails: IssueNavDetails) : IssueFormState()
}
