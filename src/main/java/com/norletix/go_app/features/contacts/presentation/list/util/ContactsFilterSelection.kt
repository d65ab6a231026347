/*
 * Records the chosen value for each single-choice contact filter plus a map of chosen groups.
 */
package com.norletix.go_app.features.contacts.presentation.list.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Unset single choices default to an option with an empty key and empty title, and groupFilter
 * starts empty.
 */
data class ContactsFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val userTypeOptions: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val userStatusOptions: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val classificationOptions: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val groupFilter: Map<String, SelectorSheetOption> = mapOf(),
) {
    companion object {
        /**
         * The key is the literal "NAME_ASC" rather than a value read from SortByOptions, and each
         * default instance shares this one object.
         */
        val defaultSortByOption = SelectorSheetOption(
            key = "NAME_ASC",
            title = SortByOptions.NAME_ASC.title,
            selected = true
        )
    }
}
