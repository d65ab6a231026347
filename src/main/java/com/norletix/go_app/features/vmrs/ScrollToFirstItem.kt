/*
 * Jumps the current screen type's list to item 0 at offset 0 with no animation. Nothing happens if
 * no list state is stored for that type.
 */
package com.norletix.go_app.features.vmrs

import com.norletix.go_app.extensions.LazyListStateParcel
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState

suspend fun scrollToFirstItem(
    listStates: Map<CategorizationType, LazyListStateParcel>,
    state: CategorizationSelectorState
) {

    val listState = listStates[state.screen.type]

    listState?.toLazyListState()?.scrollToItem(0, 0)
}
