/*
 * Draws a single row with an optional icon, tinted with the theme's red700, followed by the
 * localized preferred text, vertically centered. Callers can change the text color and style, the
 * icon size, the gap and an optional rounded background. A preview renders it with every default.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun PreferredLabel(
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.gray.gray600,
    style: TextStyle = NorletixTheme.typography.body2,
    small: Boolean = false,
    spacing: Dp = 4.dp,
    iconSize: Dp? = null,
    showIcon: Boolean = true,
    includeStar: Boolean? = null,
    useBackgroundStyle: Boolean = false,
) {
    // iconSize, when given, sizes the icon in place of small; showIcon (or includeStar) false
    // leaves the icon out. useBackgroundStyle sets the label on a light rounded background.
    val showIcon = includeStar ?: showIcon
    // Background comes before padding, so the gray50 fill also covers the 4dp by 2dp padding; with
    // the order swapped the fill would cover only the content.
    Row(
        modifier = if (useBackgroundStyle) {
            modifier
                .background(NorletixTheme.color.gray.gray50, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp)
        } else {
            modifier
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // This reads the local showIcon, so a non-null includeStar wins: includeStar = false hides
        // the icon even when showIcon = true.
        if (showIcon) {
        // Size resolves as iconSize first, then 12dp if small, else 20dp; for example small = true
        // with no iconSize gives 12dp.
        Icon(
            painter = painterResource(id = R.drawable.ic_heart_filled),
            contentDescription = stringResource(R.string.cd_heart_icon),
            modifier = Modifier.size(iconSize ?: if (small) 12.dp else 20.dp),
            tint = NorletixTheme.color.red.red700,
        )

        // The spacer sits inside the if, so hiding the icon also drops the gap and the text starts
        // at the row's start.
        Spacer(modifier = Modifier.width(spacing))
        }

        // color and style reach only this text; the icon tint stays fixed whatever color is
        // passed.
        Text(
            text = stringResource(id = R.string.preferred),
            color = color,
            style = style,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreferredLabelPreview() {
    GoTheme {
        // With all defaults the icon shows at 20dp, with no background.
        PreferredLabel()
    }
}
