package com.norletix.go_app.views.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun FLSpacer(
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    width: Dp? = null,
    height: Dp? = null,
) {
    // Size sets both width and height, so the same gap works in a Row or a Column. It is chained
    // after the caller's modifier, so an earlier size there takes precedence. A width or height,
    // when given, makes a gap of only that extent.
    when {
        width != null || height != null -> Spacer(
            modifier = modifier
                .then(width?.let { Modifier.width(it) } ?: Modifier)
                .then(height?.let { Modifier.height(it) } ?: Modifier)
        )
        else -> Spacer(modifier = modifier.size(size))
    }
}

@Preview
@Composable
private fun FLSpacerPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The default 16 dp comes before the first box, then 8 dp and 32 dp gaps separate the
        // boxes.
        FLSpacer()
        Box(modifier = Modifier
            .size(30.dp)
            .background(Color.Red))
        FLSpacer(size = 8.dp)
        Box(modifier = Modifier
            .size(30.dp)
            .background(Color.Green))
        FLSpacer(size = 32.dp)
        Box(modifier = Modifier
            .size(30.dp)
            .background(Color.Blue))
    }
}
