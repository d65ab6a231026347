/*
 * Bundles a selector sheet's state with the options the user has picked so far, keyed by string.
 * By default the sheet has an empty id string and empty dynamic text, and no selections are made.
 */
package com.norletix.go_app.features.equipment.list.presentation

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState

data class FilterSheetState(
    val selectorSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val userFilterSelection: Map<String, SelectorSheetOption> = emptyMap()
)
