/*
 * Draws a single-line header row with its background color and padding around it. The title fills
 * the width that is left and is cut with an ellipsis. Optional trailing content sits after it, and
 * both are aligned to the bottom.
 */
package ui.sectionheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ThemeAccessor

/**
 * The background is applied before the padding, so the color also fills the padded area.
 */
@Composable
public fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = ThemeAccessor.colors
        .fills
        .background
        .default
        .clipboard,
    padding: PaddingValues = SectionHeaderDefaults.defaultPadding,
    style: TextStyle = SectionHeaderDefaults.textStyle,
    content: (@Composable () -> Unit)? = null
): Unit = Row(
    modifier = modifier
        .background(color)
        .padding(padding), verticalAlignment = Alignment.Bottom
) {
    // weight(1f) gives the title only the space the content leaves, so a long title is shortened
    // instead of pushing the content out.
    Text(
        text = title,
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style
    )

    // When content is null, nothing follows the title.
    content?.invoke()
}
