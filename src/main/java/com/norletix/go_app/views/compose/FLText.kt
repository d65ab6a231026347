package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.norletix.go_app.theme.NorletixTheme

/**
 * Text in the given style; color and fontWeight, when given, override the style's.
 */
@Composable
fun FLText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        fontWeight = fontWeight,
        maxLines = maxLines,
        overflow = overflow,
    )
}

/**
 * Body text: the theme's body style in the ink color, unless color is given.
 */
@Composable
fun FLBodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    FLText(
        text = text,
        modifier = modifier,
        color = if (color == Color.Unspecified) NorletixTheme.color.ink else color,
        style = NorletixTheme.typography.body1,
    )
}

/**
 * Label text: the theme's smaller body style in the pencil color, unless color is given.
 */
@Composable
fun FLLabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    FLText(
        text = text,
        modifier = modifier,
        color = if (color == Color.Unspecified) NorletixTheme.color.pencilOnPaper else color,
        style = NorletixTheme.typography.body2,
    )
}
