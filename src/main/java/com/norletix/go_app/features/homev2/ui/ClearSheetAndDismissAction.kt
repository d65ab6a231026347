/*
 * Hides the sheet by clearing the shared showSheet flag first, then tells the home screen to
 * dismiss its bottom sheet.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.runtime.MutableState
import com.norletix.go_app.features.homev2.HomeEvent

internal class ClearSheetAndDismissAction(
    private val onEvent: (HomeEvent) -> Unit,
    private val showSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
        onEvent(HomeEvent.DismissBottomSheet)
    }
}
