package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.lazy.LazyListScope

internal object LazyItemsBuilder : (LazyListScope) -> Unit {
    /**
     * The item count is fixed at seven and does not depend on any data passed in.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Seven items, each drawn by the first composable singleton of the home screen
        lazyColumn.items(
            count = 7,
            itemContent = `ComposableSingletons$HomeScreenKt`.`lambda-1`,
        )
    }
}
