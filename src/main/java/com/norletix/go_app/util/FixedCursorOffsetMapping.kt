/*
 * Maps any cursor offset, in either direction, to the end of the target string.
 */
package com.norletix.go_app.util

import androidx.compose.ui.text.input.OffsetMapping

internal class FixedCursorOffsetMapping(
    private val contentLength: Int,
    private val formattedContentLength: Int
) : OffsetMapping {
    /**
     * With lengths 4 and 5, offset 2 maps to 5, and any offset maps back to 4.
     */
    override fun originalToTransformed(offset: Int): Int = formattedContentLength
    override fun transformedToOriginal(offset: Int): Int = contentLength
}
