/*
 * Waits 500 ms, then swaps in a copy of the sheet state marked OptionsState.Success.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun previewFilterSheetDelay(state: MutableState<SelectorSheetState>) {
    delay(500L)
    state.value = state.value.copy(optionsState = OptionsState.Success)
}
