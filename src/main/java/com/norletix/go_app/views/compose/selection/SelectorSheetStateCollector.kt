/*
 * Collects modal bottom sheet values and calls onSheetDismissed each time Hidden is emitted,
 * ignoring every other value.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.FlowCollector

private class SelectorSheetStateCollector(private val onSheetDismissed: () -> Unit): FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        when(value) {
            ModalBottomSheetValue.Hidden -> onSheetDismissed()
            else -> {}
        }
    }
}
