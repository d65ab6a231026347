/*
 * Shows an icon followed by a text label on one vertically centered row, with size, tint and text
 * style defaulting to theme values read from composition locals.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography
import app.theme.IconSpacing
import app.theme.Spacing2

/**
 * Defaults read the locals when the call is composed, so they follow the nearest theme provider;
 * icon tint and label color default to the same theme color.
 */
@Composable
fun IconLabel(
    label: String,
    icon: Painter,
    contentDescription: String,
    iconSize: Dp = IconSpacing.twelve,
    iconTint: Color = LocalNorletixColor.current.pencilOnClipboard,
    labelTextStyle: TextStyle = LocalNorletixTypography.current.caption,
    labelTextColor: Color = LocalNorletixColor.current.pencilOnClipboard,
) {
    // Centering aligns the icon with the text's line box; spacedBy adds the gap only between the
    // two children.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing2.four),
    ) {
        // Size comes before padding, so the 1.dp inset is taken from inside the fixed box: a 12.dp
        // size leaves a 10.dp glyph.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier
                .size(iconSize)
                .padding(1.dp),
            tint = iconTint,
        )
        Text(
            text = label,
            style = labelTextStyle,
            color = labelTextColor,
        )
    }
}

/**
 * Passes only the three required arguments, so the preview shows every default.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewIconLabel() {
    IconLabel(
        label = "Label",
        icon = painterResource(R.drawable.ic_wrench),
        contentDescription = "Content Description",
    )
}
