/*
 * Draws a row-style item of an image slot followed by text, with styling defaults taken from
 * DefaultImageZenleTecStyle. The String overload wraps its text in an AnnotatedString and hands
 * all thirteen arguments unchanged to the AnnotatedString overload. That overload passes the
 * container settings to ZenleTecLayout and places the image box and the text inside it.
 */
package zenletec.style

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.text.text

/**
 * Plain-text entry point; the AnnotatedString it builds has no spans. Any parameter or default
 * changed here must also change in the overload below.
 */
@Composable
fun ImageZenleTec(
    text: String,
    image: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = DefaultImageZenleTecStyle.textStyle(),
    backgroundColor: Color = DefaultImageZenleTecStyle.backgroundColor(),
    imageSize: Dp = DefaultImageZenleTecStyle.imageSize,
    maxLines: Int = DefaultImageZenleTecStyle.maxLines,
    overflow: TextOverflow = DefaultImageZenleTecStyle.overflow,
    contentSpacing: Dp = DefaultImageZenleTecStyle.contentSpacing,
    contentPadding: PaddingValues = DefaultImageZenleTecStyle.contentPadding,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    endSpacing: Dp = DefaultImageZenleTecStyle.endSpacing,
    imageTextGap: Dp = DefaultImageZenleTecStyle.imageTextGap,
)  {
    ImageZenleTec(
        text = AnnotatedString(text),
        image = image,
        modifier = modifier,
        style = style,
        backgroundColor = backgroundColor,
        imageSize = imageSize,
        maxLines = maxLines,
        overflow = overflow,
        contentSpacing = contentSpacing,
        contentPadding = contentPadding,
        verticalAlignment = verticalAlignment,
        endSpacing = endSpacing,
        imageTextGap = imageTextGap,
    )
}
/**
 * Default values are evaluated on each call, so textStyle() and backgroundColor() are called then.
 */
@Composable
fun ImageZenleTec(
    text: AnnotatedString,
    image: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = DefaultImageZenleTecStyle.textStyle(),
    backgroundColor: Color = DefaultImageZenleTecStyle.backgroundColor(),
    imageSize: Dp = DefaultImageZenleTecStyle.imageSize,
    maxLines: Int = DefaultImageZenleTecStyle.maxLines,
    overflow: TextOverflow = DefaultImageZenleTecStyle.overflow,
    contentSpacing: Dp = DefaultImageZenleTecStyle.contentSpacing,
    contentPadding: PaddingValues = DefaultImageZenleTecStyle.contentPadding,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    endSpacing: Dp = DefaultImageZenleTecStyle.endSpacing,
    imageTextGap: Dp = DefaultImageZenleTecStyle.imageTextGap,
) {

    // imageSize is passed both as labelSize and as the Box size, so the two stay equal.
    ZenleTecLayout(
        modifier = modifier,
        backgroundColor = backgroundColor,
        labelSize = imageSize,
        contentPadding = contentPadding,
        contentSpacing = contentSpacing,
        verticalAlignment = verticalAlignment
    ) {
        // The box is imageSize square. The image is pinned to the top-start corner, so a smaller
        // image leaves empty space to its right and bottom.
        Box(
            modifier = Modifier.size(imageSize),
            contentAlignment = Alignment.TopStart
        ) {
            // Box does not pass on minimum constraints, so the image may measure smaller than
            // imageSize but gets at most imageSize.
            image()
        }
        // Text color comes from style.color, so set color through style. backgroundColor also
        // reaches the text as containerColor. imageTextGap becomes extraStart and endSpacing
        // becomes extraEnd.
        text.text(
            color = style.color,
            containerColor = backgroundColor,
            extraStart = imageTextGap,
            extraEnd = endSpacing,
            textStyle_ = style,
            maxLines = maxLines,
            overflow = overflow
        )
    }
}
