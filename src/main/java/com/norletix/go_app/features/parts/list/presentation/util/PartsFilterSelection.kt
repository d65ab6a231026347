/*
 * Holds the current choices of the parts list filters, and every default here is read by
 * PartsUtils as that filter being inactive.
 */
package com.norletix.go_app.features.parts.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class PartsFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val partCategory: Map<String, SelectorSheetOption> = emptyMap(),
    val partLocation: SelectorSheetOption = defaultValue,
    val partAvailability: SelectorSheetOption = defaultValue,
) {
    companion object {
        /**
         * A sort whose key equals NUMBER_ASC's name counts as the unchanged default.
         */
        val defaultSortByOption =
            SelectorSheetOption(
                SortByOptions.NUMBER_ASC.name,
                SortByOptions.NUMBER_ASC.title,
                selected = true
            )
        /**
         * PartsUtils treats an option with an empty key as an unset location or availability.
         */
        val defaultValue = SelectorSheetOption("", UiText.DynamicString(""))
    }
}
