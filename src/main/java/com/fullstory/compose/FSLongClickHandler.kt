/*
 * Calls __fullstory_onClick with the modifier and true, then runs the wrapped long-click callback.
 */
package com.fullstory.compose

import androidx.compose.ui.Modifier

internal class FSLongClickHandler(val modifier: Modifier, val onLongClick: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        __fullstory_onClick(modifier, true)
        onLongClick()
    }
}
