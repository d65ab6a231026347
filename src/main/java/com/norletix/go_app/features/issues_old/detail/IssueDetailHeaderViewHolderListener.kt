package com.norletix.go_app.features.issues_old.detail

import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.issue.Issue

/**
 * Callbacks from the header on the issue detail screen. Both carry the issue state, asset type and
 * edit permission as plain values. The other flags differ: the more button gets watching and
 * delete rights, the action button gets the resolved note and service entry and work order rights.
 */
interface IssueDetailHeaderViewHolderListener {
    /**
     * Called when user taps on the "more" button on the issue details screen.
     *
     * @param state The current state of the issue.
     * @param assetType The type of the associated asset.
     * @param isWatched Whether or not the user is watching this issue.
     * @param canEditIssue Whether or not the user can edit this issue.
     * @param canDeleteIssue Whether or not the user can delete this issue.
     */
    fun onMoreButtonClicked(
        state: Issue.State,
        assetType: Asset.AssetType?,
        isWatched: Boolean,
        canEditIssue: Boolean,
        canDeleteIssue: Boolean
    )

    /**
     * Called when user taps on the action button on the issue details screen.
     *
     * @param state The current state of the issue.
     * @param assetType The type of the associated asset.
     * @param resolvedNote The note associated with the issue resolution.
     * @param canEditIssue Whether or not the user can edit this issue.
     * @param canCreateServiceEntry Whether or not the user can create a service entry.
     * @param canCreateWorkOrder Whether or not the user can create a work order.
     */
    fun onActionButtonClicked(
        state: Issue.State,
        assetType: Asset.AssetType?,
        resolvedNote: String?,
        canEditIssue: Boolean,
        canCreateServiceEntry: Boolean,
        canCreateWorkOrder: Boolean
    )
}
