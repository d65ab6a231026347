/*
 * Renders one warranty coverage entry as a top-aligned, start-aligned column: the icon with the
 * type label first, then the name, then the description only when it has text. Styles and colors
 * default to theme composition locals, which are read where the composable is called.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.theme.LocalNorletixTypography

/**
 * Supplies sample strings and a drawable for the preview, relying on the default description style
 * and both default colors.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewWarrantyCoverageDetail() {
    WarrantyCoverageDetail(
        type = "Type",
        icon = painterResource(R.drawable.ic_wrench),
        contentDescription = "Wrench",
        name = "Name",
        description = "Description",
        style = LocalNorletixTypography.current.callout2,
    )
}

/**
 * Name and description each take their own style and color pair, so either line can be restyled
 * without touching the other.
 */
@Composable
fun WarrantyCoverageDetail(
    icon: Painter,
    contentDescription: String,
    type: String,
    name: String,
    description: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalNorletixTypography.current.callout2,
    color: Color = LocalNorletixColor.current.ink,
    descriptionStyle: TextStyle = LocalNorletixTypography.current.body2,
    descriptionColor: Color = LocalNorletixColor.current.pencilOnClipboard,
) {
    // The caller's modifier applies to the whole column, so padding or width set by the caller
    // covers all rows together.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        IconLabel(
            icon = icon,
            contentDescription = contentDescription,
            label = type,
        )

        Text(
            color = color,
            style = style,
            text = name,
        )

        // The description line is only shown when there is text to display
        description.takeIf { it.isNotEmpty() }?.let {
            // The check only tests length, so a whitespace-only description like " " still renders
            // a visually blank line.
            Text(
                color = descriptionColor,
                style = descriptionStyle,
                text = description,
            )
        }
    }
}
