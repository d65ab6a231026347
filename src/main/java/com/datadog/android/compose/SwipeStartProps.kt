/*
 * Pairs an untyped anchor state with an integer offset, with data-class equality and copying.
 */
package com.datadog.android.compose

internal data class SwipeStartProps(
    val anchorState: Any,
    val offset: Int
)
