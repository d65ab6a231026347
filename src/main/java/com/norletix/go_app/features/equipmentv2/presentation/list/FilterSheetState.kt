/*
 * Holds the selector sheet state, which starts with empty strings. It also holds the user's
 * selected option for each string key, an empty map by default.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState

data class FilterSheetState(
    val selectorSheetState: SelectorSheetState =
        SelectorSheetState(
            "", UiText.DynamicString(""),
        ),
    val userFilterSelection: Map<String, SelectorSheetOption> = emptyMap()
)
