/*
 * Defines the closed set of events the issue list can receive. Because the class is sealed, a when
 * over IssueListEvent can be exhaustive without an else branch.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed class IssueListEvent {
    data class ShowHideBottomNav(val show: Boolean) : IssueListEvent()
    data class FilterChipClicked(val key: String) : IssueListEvent()
    object FilterChipClearClicked : IssueListEvent()
    /**
     * filterSheetClearAllSelected defaults to false, so callers that omit it send the options
     * without the clear-all flag.
     */
    data class FilterSheetApply(
        val options: Map<String, SelectorSheetOption>,
        val filterSheetClearAllSelected: Boolean = false
    ) : IssueListEvent()
    object FilterSheetCancelled : IssueListEvent()
    object FilterSheetCleared : IssueListEvent()
    data class FilterSheetSearchTextChanged(val text: String) : IssueListEvent()
    data class AssetSelected(val asset: Asset) : IssueListEvent()
    /**
     * Object events carry no data and are single shared instances.
     */
    object AssetSelectedConsumed : IssueListEvent()
}
