/*
 * Draws one lazy-list item by index: the entry is cast to Axle and shown as an AxleRow with the
 * shared state and event callback.
 */
package com.norletix.go_app.features.tires.presentation.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go_app.features.tires.domain.model.Axle

class InstalledTiresItemContent(
    private val items: List<Any>,
    private val state: InstalledTiresScreenContract.State,
    private val onEvent: (InstalledTiresScreenContract.Event) -> Unit,
) {
    // Axles without tires get no row.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A non-Axle entry throws ClassCastException.
        val item = items[index] as Axle
        if (item.tires.isNotEmpty()) {
            AxleRow(state, item, onEvent)
        }
    }
}
