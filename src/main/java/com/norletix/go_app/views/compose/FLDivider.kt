/*
 * Draws a full-width horizontal line in the theme's divider colour, 0.5dp thick by default. It
 * takes an optional gap above the line and an indent from the start, which can be given under
 * either of two names.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun FLDivider(
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.divider,
    thickness: Dp = 0.5.dp,
    startIndent: Dp = 0.dp,
    paddingStart: Dp? = null,
    paddingTop: Dp? = null,
) {
    // paddingStart is another name for startIndent; paddingTop leaves a gap above the line.
    val startIndent = paddingStart ?: startIndent
    // The top padding comes before fillMaxWidth, so the gap sits above the line and does not
    // change its width. A null paddingTop counts as 0dp. A non-null paddingStart overrides
    // startIndent: 16dp and 8dp give 16dp.
    Divider(
        modifier = modifier.padding(top = paddingTop ?: 0.dp).fillMaxWidth(),
        color = color,
        thickness = thickness,
        startIndent = startIndent
    )
}

@Preview(showBackground = true)
@Composable
private fun FLDividerPreview() {
    // The preview wraps the divider in GoTheme, so the default colour is read from the theme.
    GoTheme {
        FLDivider()
    }
}
