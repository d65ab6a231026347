package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun FlProgressBar(
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.blue.blue700,
    progressColor: Color? = null,
    backgroundColor: Color? = null,
    progressBackgroundColor: Color? = null,
) {
    // progressColor is another name for color; backgroundColor (or progressBackgroundColor) is the
    // track behind the moving line.
    val color = progressColor ?: color
    val trackColor = backgroundColor ?: progressBackgroundColor
    // No progress value is passed, so the bar is indeterminate: a full-width, 1dp animated line.
    LinearProgressIndicator(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp),
        color = color,
        backgroundColor = trackColor ?: color.copy(alpha = 0.24f),
    )
}

@Preview
@Composable
private fun LoadingBarPreview() {
    // Wrapped in GoTheme so the default blue700 color resolves in the preview.
    GoTheme {
        FlProgressBar()
    }
}
