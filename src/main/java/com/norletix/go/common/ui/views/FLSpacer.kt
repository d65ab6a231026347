package com.norletix.go.common.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sets both width and height to `size` (or only the `width` or `height` given), so one call gives the same gap in a Row or a Column. The
 * default is 16 dp.
 */
@Composable
fun FLSpacer(modifier: Modifier = Modifier, size: Dp = 16.dp, width: Dp? = null, height: Dp? = null) {
    // The caller's modifier comes first, so any size it already sets takes precedence over `size`.
    // With a width or height given, the spacer takes only that extent (a gap along a row or column).
    val sized = when {
        width != null && height != null -> modifier.size(width, height)
        width != null -> modifier.width(width)
        height != null -> modifier.height(height)
        else -> modifier.size(size)
    }
    Spacer(modifier = sized)
}

@Preview
@Composable
private fun FLSpacerPreview() {
    // The gaps between the 30 dp boxes should read 16, 8 and 32 dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FLSpacer()
        Box(modifier = Modifier.size(30.dp).background(Color.Red))
        FLSpacer(size = 8.dp)
        Box(modifier = Modifier.size(30.dp).background(Color.Green))
        FLSpacer(size = 32.dp)
        Box(modifier = Modifier.size(30.dp).background(Color.Blue))
    }
}
