/*
 * Draws one row of a selection sheet, with an optional divider below it, and sets changeMade
 * before handing the clicked option copy to onOptionClicked. The extension form works on paging
 * lists and decides the shown selection from the clear-all flag, pending selections and a
 * remembered single pick. The class form holds one option, is invoked per item and reads only
 * pending selections. Neither changes updatedSelections; both only pass the clicked copy outward.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.views.compose.FLDivider
import kotlin.jvm.internal.Ref

@Composable
fun LazyItemScope.SelectorSheetItemContent(
    opts: LazyPagingItems<SelectorSheetOption>,
    index: Int,
    state: SelectorSheetState,
    updatedSelections: Map<String, SelectorSheetOption>,
    changeMade: MutableState<Boolean>,
    onOptionClicked: (SelectorSheetOption) -> Unit,
    singleSelectedItem: MutableState<Pair<String, Boolean>?>,
) {

    // The paging item is null while it is still a placeholder, and then nothing is drawn for this
    // index.
    val option = opts[index]

    option?.let {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The shown selection is chosen by priority: clear-all forces false, multiselect
            // prefers the pending map's value over the option's own, and single select first
            // checks the remembered pick. Any exception falls back to unselected.
            val selected = try {
                when {
                    state.filterSheetClearAllSelected -> {
                        false
                    }

                    state.multiselect -> {
                        updatedSelections[option.key]?.selected ?: option.selected
                    }

                    else -> {
                        // The remembered pick stores the click's searchText argument as its first
                        // value. So this matches only when that text equals option.key and the
                        // pick was a select.
                        if (singleSelectedItem.value != null && singleSelectedItem.value?.first == option.key && singleSelectedItem.value?.second == true) {
                            true
                        } else {
                            updatedSelections[option.key]?.selected ?: option.selected
                        }
                    }
                }
            } catch (e: Exception) {
                false
            }

            val selectedOption = option.copy(selected = selected)

            // The click handler is remembered on the state, the shown option and the callbacks. In
            // single select it always selects; in multiselect it flips the shown value, so a shown
            // true sends false.
            SelectorSheetItem(
                option = selectedOption,
                onClick = remember(
                    state,
                    selectedOption,
                    changeMade,
                    onOptionClicked,
                    option
                ) {
                    { searchText: String ->
                        val selected = !state.multiselect || selectedOption.selected.not()
                        // Only the latest click is kept, so an earlier single-select pick stops
                        // being forced true once another key is clicked.
                        singleSelectedItem.value = Pair(searchText, selected)
                        changeMade.value = true
                        // The callback gets a copy of the raw option with the new value, not
                        // selectedOption.
                        onOptionClicked(option.copy(selected = selected))
                    }
                }
            )

            // The last loaded item gets no divider: with itemCount 5, indexes 0 to 3 get one and
            // index 4 does not.
            if (index < opts.itemCount - 1 && state.dividers) {
                FLDivider(startIndent = 48.dp)
            }
        }
    }
}

/**
 * Here key, not option.key, is used both to look up the pending value and to find the divider
 * position.
 */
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
            val updatedSelectedValue = updatedSelections[key]?.selected
            // A pending value in updatedSelections overrides the option's own flag; with no
            // pending entry, the option's original value is kept.
            val finalOption = option.copy(
                selected = updatedSelectedValue ?: option.selected
            )
            // Item UI
            SelectorSheetItem(option = finalOption, useTrailingAsRadio = false) {
                // toggle the value
                val updatedValue = if (state.multiselect) {
                    // multiselect is always !selected
                    !finalOption.selected
                } else {
                    true //single select is always selected
                }
                // changeMade is set before the callback runs, so the callback already sees it as
                // true.
                changeMade.value = true
                onOptionClicked(option.copy(selected = updatedValue))
            }
            // Divider
            if (state.options.keys.indexOf(key) < state.options.size - 1 && state.dividers) {
                // The last key in state.options gets no divider. A key absent from state.options
                // gives indexOf -1, which still draws one whenever options is nonempty.
                FLDivider(startIndent = 52.dp)
            }
            // Shared across items, so every composition of an item advances it. The divider uses
            // the option's position in state.options instead.
            rowCount.element++
        }
    }
}
