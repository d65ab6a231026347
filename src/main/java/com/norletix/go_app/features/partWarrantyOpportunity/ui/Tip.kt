/*
 * Shows a short message with a leading icon by passing the icon to ListItem's leading slot and the
 * styled text to its content slot. The preview renders it with the part warranty tip string and
 * the outlined info icon.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Preview only; it reads string resources, so it needs a Compose context, and it keeps every theme
 * default.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Tip(
        text = stringResource(R.string.part_warranty_tip),
        icon = Icons.Outlined.Info,
        iconContentDec = stringResource(R.string.cd_info_icon)
    )
}

/**
 * Icon tint and text color default to the same theme pencilOnPaper color but are separate
 * parameters, so either can change without the other.
 */
@Composable
fun Tip(
    text: String,
    icon: ImageVector,
    iconContentDec: String,
    iconTint: Color = NorletixTheme.color.pencilOnPaper,
    style: TextStyle = NorletixTheme.typography.body2,
    textColor: Color = NorletixTheme.color.pencilOnPaper
) {
    // The message sits in the content slot beside the leading icon; ListItem draws no divider.
    ListItem(
        leading = {
            Icon(
                imageVector = icon,
                contentDescription = iconContentDec,
                tint = iconTint
            )
        },
        content = {
            Text(
                text = text,
                style = style,
                color = textColor
            )
        }
    )
}
