/*
 * Builds the selector-sheet row for one issue priority, with an icon chosen from the priority's
 * position.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun IssuesListViewModel.priorityFilterOption(priority: IssuePriority): SelectorSheetOption {
    // The same derived key names the row and looks up its selection in the Priority group.
    val id = IssuePriority.filterKeyFromPriority(priority)
    // The title falls back to the enum name when no alias is set.
    val title = UiText.DynamicString(priority.alias ?: priority.name)
    val isSelected = allFilters[IssueFilters.Priority]?.get(
        IssuePriority.filterKeyFromPriority(priority)
    )?.selected ?: false
    val icon = IssuePriority.iconResIdFromPosition(priority.position)
    return SelectorSheetOption(key = id, title = title, selected = isSelected, iconResId = icon)
}
