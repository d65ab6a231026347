/*
 * Models the warranty list screen's user actions as a closed sealed hierarchy, covering bottom
 * navigation visibility, filter chips and the filter sheet's search, apply, cancel and clear
 * steps.
 */
package com.norletix.go_app.features.warranties.view.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

sealed class WarrantyListEvent {
    data class ShowHideBottomNav(val show: Boolean) : WarrantyListEvent()
    data class FilterChipClicked(val key: String) : WarrantyListEvent()
    object FilterChipClearClicked : WarrantyListEvent()
    /**
     * The clear-all flag defaults to false, so callers that only apply chosen options need not
     * pass it.
     */
    data class FilterSheetApply(val options: Map<String, SelectorSheetOption>, val filterSheetClearAllSelected: Boolean = false) : WarrantyListEvent()
    data class FilterSheetSearchTextChanged(val text: String) : WarrantyListEvent()
    object FilterSheetCancelled : WarrantyListEvent()
    object FilterSheetCleared : WarrantyListEvent()
}
