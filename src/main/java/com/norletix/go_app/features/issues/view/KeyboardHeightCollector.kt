package com.norletix.go_app.features.issues.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that listens for changes in keyboard height (in pixels) and updates
 * the corresponding state variables [keyboardHeightDp] and [isKeyboardVisible] accordingly.
 *
 * The keyboard is considered visible when its current height equals the maximum recorded height.
 *
 * @param localDensity The current [Density] used to convert pixels to Dp.
 * @param keyboardHeightDp A mutable state holding the maximum keyboard height in Dp.
 * @param isKeyboardVisible A mutable boolean state indicating whether the keyboard is currently visible.
 */
class KeyboardHeightCollector(
    private val localDensity: Density,
    private val keyboardHeightDp: MutableState<Dp>,
    private val isKeyboardVisible: MutableState<Boolean>,
) : FlowCollector<Int> {

    /**
     * Example: 825 px at density 2.75 gives 300 dp. The stored height only ever grows, so the
     * keyboard counts as visible only when the emitted height matches the largest seen so far. An
     * emission of 0 px reports hidden once any larger height has been recorded.
     */
    override suspend fun emit(value: Int) {
        // Convert raw pixel height to Dp using the current density
        val currentDp = (value / localDensity.density).dp

        // Update the maximum recorded keyboard height if the current one is greater
        keyboardHeightDp.value = maxOf(currentDp, keyboardHeightDp.value)

        // Mark keyboard as visible when it reaches its maximum height
        isKeyboardVisible.value = currentDp == keyboardHeightDp.value
    }
}
