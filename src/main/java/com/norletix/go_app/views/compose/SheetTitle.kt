/*
 * Provides a padded title text for sheets, plus a preview. The padding is appended to the caller's
 * modifier and by default is 16dp at start, top and end, with none at the bottom, while style and
 * color default to the theme's headline1 and gray900.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme

@Preview(showBackground = true)
@Composable
private fun Preview() {
    SheetTitle(title = "SheetTitle")
}

@Composable
fun SheetTitle(
    title: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp
    ),
    style: TextStyle = NorletixTheme.typography.headline1,
    color: Color = NorletixTheme.color.gray.gray900
) = Text(
    text = title,
    modifier = modifier.padding(values),
    color = color,
    style = style
)
