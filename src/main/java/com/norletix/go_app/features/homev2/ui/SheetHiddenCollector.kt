/*
 * Watches a flow of bottom sheet values and, when one equals Hidden, dismisses the sheet in home
 * state and clears the shared showSheet flag.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.norletix.go_app.features.homev2.HomeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SheetHiddenCollector(
    private val onEvent: (HomeEvent) -> Unit,
    private val showSheet: MutableState<Boolean>,
) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        // Any other value is ignored, so opening or expanding the sheet triggers nothing.
        if (value == ModalBottomSheetValue.Hidden) {
            onEvent(HomeEvent.DismissBottomSheet)
            showSheet.value = false
        }
    }
}
