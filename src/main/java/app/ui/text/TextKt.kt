package app.ui.text

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws this text in a tag: [extraStart] before it and [extraEnd] after it, in [color] on
 * [containerColor], on one line cut with an ellipsis.
 */
@Composable
fun AnnotatedString.text(
    color: Color,
    containerColor: Color,
    extraStart: Dp = 0.dp,
    extraEnd: Dp = 0.dp,
    textStyle_: TextStyle,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    if (extraStart > 0.dp) Spacer(Modifier.width(extraStart))
    annotatedText(this, color, containerColor, overflow, softWrap = false, maxLines = maxLines, textStyle = textStyle_)
    if (extraEnd > 0.dp) Spacer(Modifier.width(extraEnd))
}

/** A Text for an AnnotatedString in [color] on [backgroundColor]. */
@Composable
fun annotatedText(
    text: AnnotatedString,
    color: Color,
    backgroundColor: Color,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    textStyle: TextStyle,
) {
    Text(
        text = text,
        color = color,
        style = textStyle.copy(background = backgroundColor),
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}
