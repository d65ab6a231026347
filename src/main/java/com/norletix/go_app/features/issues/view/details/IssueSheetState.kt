package com.norletix.go_app.features.issues.view.details

/**
 * Represents the state of the sheet opened on the issue details screen
 */
sealed class IssueSheetState {
    /**
     * The sheet listing the ways to resolve the issue
     *
     * @param resolveActions List of possible resolve actions for the issue
     */
    data class ResolveSheet(val resolveActions: List<ResolveAction>) : IssueSheetState()

    /**
     * The additional actions sheet
     *
     * @param additionalActions List of possible actions the additional actions button may take
     */
    data class AdditionalActionsSheet(
        val additionalActions: List<AdditionalAction>,
    ) : IssueSheetState()

    /**
     * The sheet listing the contacts the issue is assigned to (the older details body's)
     */
    data object ContactList : IssueSheetState()

    /**
     * Closed state of the sheet if it's not being used
     */
    data object Closed : IssueSheetState()
}
