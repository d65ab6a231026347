/*
 * Converts reported keyboard heights from pixels to dp and keeps the largest height seen.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.FlowCollector

internal class KeyboardHeightCollector(
    private val density: Density,
    private val keyboardHeightDp: MutableState<Dp>,
    private val isKeyboardVisible: MutableState<Boolean>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val keyboardHeightPx = value
        // For example, 840 px at density 3.0 gives 280 dp.
        val keyboardHeightDpValue = keyboardHeightPx / density.density

        keyboardHeightDp.value = maxOf(keyboardHeightDpValue.dp, keyboardHeightDp.value)
        // The stored height never shrinks, so only a height equal to the largest seen counts as
        // visible; 0 or any smaller value counts as hidden.
        isKeyboardVisible.value = keyboardHeightDpValue.dp == keyboardHeightDp.value
    }
}
