/*
 * Calls __fullstory_onClick with the modifier and false, then runs the wrapped click callback.
 */
package com.fullstory.compose

import androidx.compose.ui.Modifier

internal class FSClickHandler(val modifier: Modifier, val onClick: () -> Unit) : (() -> Unit) {
    override fun invoke() {
        __fullstory_onClick(modifier, false)
        onClick()
    }
}
