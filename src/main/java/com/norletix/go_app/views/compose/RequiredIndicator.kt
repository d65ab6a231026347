/*
 * Draws a short text marker, by default an asterisk in the theme's warning color at 14sp; the
 * preview renders it with every default. Each parameter can override the matching default.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norletix.go_app.theme.NorletixTheme

@Preview(name = "Asterisk", showBackground = true)
@Composable
fun PreviewRequiredIndicator() {
    RequiredIndicator()
}

@Composable
fun RequiredIndicator(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = NorletixTheme.color.warning,
    text: String = "*"
) {
    // The caller's modifier is applied first, then the height wraps the glyph and a 4dp start
    // padding keeps the marker apart from whatever comes before it.
    Text(
        modifier = modifier
            .wrapContentHeight()
            .padding(start = 4.dp),
        text = text,
        color = color,
        fontSize = fontSize,
    )
}
