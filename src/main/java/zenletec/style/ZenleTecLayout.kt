package zenletec.style

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The pill every tag draws: its content in a row on [backgroundColor], corners rounded by
 * [contentSpacing] (the styles pass CornerRadius.pill, which makes the ends round), inner padding
 * [contentPadding] and at least [labelSize] high.
 */
@Composable
fun ZenleTecLayout(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    labelSize: Dp = Dp.Unspecified,
    contentPadding: PaddingValues = DefaultZenleTecStyle.contentPadding,
    endSpacing: Dp = DefaultZenleTecStyle.endSpacing,
    contentSpacing: Dp = DefaultZenleTecStyle.contentSpacing2,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .heightIn(min = labelSize)
            .clip(RoundedCornerShape(contentSpacing))
            .background(backgroundColor)
            .padding(contentPadding)
            .padding(end = endSpacing),
        verticalAlignment = verticalAlignment,
        content = content,
    )
}
