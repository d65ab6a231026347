/*
 * Holds the current parts sort and filter choices as one immutable value; PartsUtils treats an
 * empty option key as no selection.
 */
package com.norletix.go_app.features.partsv2.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class PartsFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val partCategory: Map<String, SelectorSheetOption> = emptyMap(),
    val partLocation: SelectorSheetOption = SelectorSheetOption(key = "", title = UiText.DynamicString("")),
    val partAvailability: SelectorSheetOption = SelectorSheetOption(key = "", title = UiText.DynamicString("")),
) {
    companion object {
        /**
         * Ascending number sort, marked selected; a sort key equal to this one counts as not
         * filtering.
         */
        val defaultSortByOption = SelectorSheetOption(
            key = SortByOptions.NUMBER_ASC.name,
            title = SortByOptions.NUMBER_ASC.title,
            selected = true,
        )
    }
}
