/*
 * Builds a text-only selector-sheet row for a label, keyed by the label id.
 */
package com.norletix.go_app.features.issues.view.list

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.selectors.labels.Label
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun IssuesListViewModel.labelFilterOption(label: Label): SelectorSheetOption {
    val id = label.id.toString()
    val title = UiText.DynamicString(label.name ?: "")
    // The row is selected only when the Labels group holds a selected entry for this id, and a
    // null name gives an empty title.
    val isSelected = allFilters[IssueFilters.Labels]?.get(
        label.id.toString()
    )?.selected ?: false
    return SelectorSheetOption(key = id, title = title, selected = isSelected, showIcon = false)
}
