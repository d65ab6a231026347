/*
 * Renders one row of the paged categorization list for a given index and sends a selection event
 * when the row is tapped. The row is marked selected when its item equals the state's selected
 * item, and placeholder slots render nothing.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.models.vmrs.CategorizationItem
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState

class CategorizationItemsContent(
    private val list: LazyPagingItems<CategorizationItem>,
    private val state: CategorizationSelectorState,
    private val onEvent: (CategorizationSelectorEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Reading LazyPagingItems by index also tells Paging which position is being shown, so it
        // can load nearby pages. A null result means that slot's data has not loaded yet.
        val item: CategorizationItem? = list[index]

        when {
            item == null -> {
                return
            }
            else -> {

                // The == check calls equals, so an equal item counts as selected even if it is a
                // different instance.
                val selected = state.selectedCategorizationItem == item

                CategorizationItemRow(item = item, selected = selected, onClick = {
                    onEvent(CategorizationSelectorEvent.SelectedCategorizationItem(item))
                })

            }
        }

    }

}
