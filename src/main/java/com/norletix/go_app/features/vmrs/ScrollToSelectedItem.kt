/*
 * Animates the current screen type's list to the selected item by finding it in the currently
 * loaded paging snapshot.
 */
package com.norletix.go_app.features.vmrs

import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.extensions.LazyListStateParcel
import com.norletix.go_app.models.vmrs.CategorizationItem
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState

suspend fun scrollToSelectedItem(
    list: LazyPagingItems<CategorizationItem>,
    state: CategorizationSelectorState,
    listStates: Map<CategorizationType, LazyListStateParcel>
) {
    val index = list.itemSnapshotList.indexOf(state.selectedCategorizationItem)

    // indexOf gives -1 when the item is not in the snapshot. Index 0 is skipped too, so only
    // positive indexes scroll.
    if (index > 0) {
        val listState = listStates[state.screen.type]

        listState?.toLazyListState()?.animateScrollToItem(index)
    }
}
