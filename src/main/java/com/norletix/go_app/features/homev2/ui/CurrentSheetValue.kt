/*
 * Reads the modal bottom sheet's current value on each call, so callers see its state at that
 * moment.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

internal class CurrentSheetValue(
    private val sheetState: ModalBottomSheetState,
) : () -> ModalBottomSheetValue {
    override fun invoke() = sheetState.currentValue
}
