/*
 * Builds one full-width, tappable menu row from a drawable resource id and a label. The icon and
 * the text share the theme's darkest gray.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme

/**
 * One row of a bottom sheet menu: an icon and its text; tapping the row calls [onClick].
 */
@Composable
fun BottomSheetMenuItem(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clickable comes before the padding, so the tap target covers the padded area as well as
    // the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no description, because the text beside it labels the row.
        // It is drawn at a fixed 24dp whatever size the drawable has.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray900,
        )
        // The text uses gray900, the same colour as the icon's tint.
        Text(text = text, color = NorletixTheme.color.gray.gray900)
    }
}
