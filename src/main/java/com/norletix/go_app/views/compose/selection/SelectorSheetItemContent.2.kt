package com.norletix.go_app.views.compose.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.norletix.go_app.views.compose.FLDivider
import kotlin.jvm.internal.Ref

internal class SelectorSheetItemContent(
    private val option: SelectorSheetOption,
    private val updatedSelections: Map<String, SelectorSheetOption>,
    private val key: String,
    private val state: SelectorSheetState,
    private val changeMade: MutableState<Boolean>,
    private val onOptionClicked: (SelectorSheetOption) -> Unit,
    private val rowCount: Ref.IntRef,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val multiselect = state.multiselect
            // A pending entry in updatedSelections overrides the option's own selected flag. A
            // null entry keeps the original.
            val updatedSelectedValue = updatedSelections[key]?.selected
            val finalOption = option.copy(
                selected = updatedSelectedValue ?: option.selected
            )
            // Item UI
            SelectorSheetItem(multiselect, finalOption, false) {
                // toggle the value
                val updatedValue = if (state.multiselect) {
                    // multiselect is always !selected
                    !finalOption.selected
                } else {
                    // In single select, tapping an already selected row keeps it selected instead
                    // of clearing it.
                    true //single select is always selected
                }
                changeMade.value = true
                onOptionClicked(option.copy(selected = updatedValue))
            }
            // Divider
            if (rowCount.element < state.options.size - 1 && state.dividers) {
                FLDivider(startIndent = 52.dp)
            }
            // Shared across items, so every composition of an item advances it. With 3 options,
            // dividers follow rows counted 0 and 1 but not 2.
            rowCount.element++
        }
    }
}
