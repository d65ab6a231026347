/*
 * Holds the current choice for each contact filter: one option each for sort, user type, user
 * status and classification, plus a map of group options since groups allow several picks.
 */
package com.norletix.go_app.features.contacts.presentation.list_new.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class ContactsFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val userTypeOptions: SelectorSheetOption =  SelectorSheetOption(
        key = "",
        title = UiText.DynamicString("")
    ),
    val userStatusOptions: SelectorSheetOption =  SelectorSheetOption(
        key = "",
        title = UiText.DynamicString("")
    ),
    val classificationOptions: SelectorSheetOption = SelectorSheetOption(
        key = "",
        title = UiText.DynamicString("")
    ),
    val groupFilter: Map<String, SelectorSheetOption> = emptyMap(),
) {
    companion object {
        /**
         * Keyed by SortByOptions.NAME_ASC's enum name, not a separate key, and the only default
         * here passing selected = true.
         */
        val defaultSortByOption: SelectorSheetOption = SelectorSheetOption(
            key = SortByOptions.NAME_ASC.name,
            title = SortByOptions.NAME_ASC.title,
            selected = true
        )
    }
}
