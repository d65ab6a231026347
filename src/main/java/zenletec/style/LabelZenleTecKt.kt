/*
 * Draws a one-text label inside ZenleTecLayout, with two overloads. The String overload turns its
 * text into an AnnotatedString and hands every argument, unchanged, to the AnnotatedString
 * overload. That overload alone calls ZenleTecLayout and places one annotatedText in its content
 * lambda. backgroundColor is the one argument that reaches both the layout and the text.
 */
package zenletec.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui.text.annotatedText

/**
 * Layout arguments go to ZenleTecLayout, while style, maxLines and overflow reach only the
 * text. Defaults are read from DefaultLabelZenleTecStyle at each call.
 */
@Composable
fun LabelZenleTec(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = DefaultLabelZenleTecStyle.textStyle(),
    backgroundColor: Color = DefaultLabelZenleTecStyle.backgroundColor(),
    labelSize: Dp = DefaultLabelZenleTecStyle.labelSize,
    contentPadding: PaddingValues = DefaultLabelZenleTecStyle.contentPadding,
    endSpacing: Dp = DefaultLabelZenleTecStyle.endSpacing,
    contentSpacing: Dp = DefaultLabelZenleTecStyle.contentSpacing,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    maxLines: Int = DefaultLabelZenleTecStyle.maxLines,
    overflow: TextOverflow = DefaultLabelZenleTecStyle.overflow
) = ZenleTecLayout(
    modifier = modifier,
    backgroundColor = backgroundColor,
    labelSize = labelSize,
    contentPadding = contentPadding,
    endSpacing = endSpacing,
    contentSpacing = contentSpacing,
    verticalAlignment = verticalAlignment
) {
    // softWrap is fixed to false here, so no caller can turn wrapping on. The text color comes
    // from style.color rather than from a separate parameter. The same backgroundColor given to
    // ZenleTecLayout is passed again, so layout and text get one value from a single argument.
    annotatedText(
        text = text,
        color = style.color,
        backgroundColor = backgroundColor,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        textStyle = style
    )
}

/**
 * Wraps the plain String in an AnnotatedString with no spans and forwards the other ten arguments
 * by name. Both overloads therefore share defaults and output; for example, LabelZenleTec("New")
 * renders the same as LabelZenleTec(AnnotatedString("New")).
 */
@Composable
fun LabelZenleTec(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = DefaultLabelZenleTecStyle.textStyle(),
    backgroundColor: Color = DefaultLabelZenleTecStyle.backgroundColor(),
    labelSize: Dp = DefaultLabelZenleTecStyle.labelSize,
    contentPadding: PaddingValues = DefaultLabelZenleTecStyle.contentPadding,
    endSpacing: Dp = DefaultLabelZenleTecStyle.endSpacing,
    contentSpacing: Dp = DefaultLabelZenleTecStyle.contentSpacing,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    maxLines: Int = DefaultLabelZenleTecStyle.maxLines,
    overflow: TextOverflow = DefaultLabelZenleTecStyle.overflow
) = LabelZenleTec(
    text = AnnotatedString(text),
    modifier = modifier,
    style = style,
    backgroundColor = backgroundColor,
    labelSize = labelSize,
    contentPadding = contentPadding,
    endSpacing = endSpacing,
    contentSpacing = contentSpacing,
    verticalAlignment = verticalAlignment,
    maxLines = maxLines,
    overflow = overflow
)
