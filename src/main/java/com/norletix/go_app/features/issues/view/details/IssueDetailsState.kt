package com.norletix.go_app.features.issues.view.details

import androidx.annotation.StringRes
import com.norletix.go_app.features.issues.view.IssueUiState

/**
 * State for the Issue Details screen
 */
sealed class IssueDetailsState {
    /**
     * State for when the issue is loading.
     */
    data object Loading : IssueDetailsState()

    /**
     * State for when the issue data was loaded
     * @param issue The issue to display
     * @param actionButtonState The state for the action button
     */
    data class Success(
        val issue: IssueUiState,
        val actionButtonState: ActionButtonState,
        val sheetState: IssueSheetState = IssueSheetState.Closed,
        @StringRes val actionFailureMessageResId: Int? = null,
        val reloadList: Boolean = false,
    ) : IssueDetailsState()

    /**
     * State for when the issue is re-loaded
     * @param issue The issue to display
     * @param actionButtonState The state for the action button
     */
    data class Reloading(
        val issue: IssueUiState,
        val actionButtonState: ActionButtonState,
    ) : IssueDetailsState()

    /**
     * State for when the issue has been deleted
     */
    data object Deleted : IssueDetailsState()

    /**
     * State for when there was an error loading the issue
     */
    data object Error : IssueDetailsState()

    companion object {
        /**
         * Returns the state only when it is Success. Loading, Deleted, Error and even Reloading,
         * which also carries an issue, all give null, so callers must handle null.
         */
        fun getSuccessStateValue(state: IssueDetailsState): Success? {
            return (state as? Success)
        }
    }
}
