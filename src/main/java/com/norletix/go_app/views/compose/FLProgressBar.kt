package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun FlProgressBar(
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.blue700,
) {
    // No progress value is passed, so the bar is indeterminate: a full-width, 1dp animated line.
    LinearProgressIndicator(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp),
        color = color,
    )
}

@Preview
@Composable
private fun LoadingBarPreview() {
    // Wrapped in NorletixTheme so the default blue700 color resolves in the preview.
    NorletixTheme {
        FlProgressBar()
    }
}
