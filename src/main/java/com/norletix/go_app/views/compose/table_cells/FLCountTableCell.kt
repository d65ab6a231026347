/*
 * Composes a full-width clickable table row holding a gray-tinted icon, a label and a count at the
 * row's end. The optional icon and title arguments take precedence over iconResourceId and label.
 * The compact flag only chooses the vertical padding.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Preview(showBackground = true)
@Composable
fun PreviewFLCountTableCell() {
    GoTheme {
    }
}
@Composable
fun FLCountTableCell(
    @DrawableRes iconResourceId: Int = 0,
    iconDescription: String,
    label: String = "",
    count: Int = 0,
    compact: Boolean = true,
    @DrawableRes icon: Int? = null,
    title: String? = null,
    onClick: () -> Unit,
) {
    // icon and title are other names for iconResourceId and label.
    val iconResourceId = icon ?: iconResourceId
    val label = title ?: label
    val horizontalWidth = 16.dp
    // Compact rows, the default, get 8dp above and below and others get 16dp, while the horizontal
    // padding stays 16dp either way.
    val paddingVertical = if(compact) 8.dp else 16.dp

    // The same horizontalWidth serves as the side padding and as the gap between icon, label and
    // count. Alignment.Top keeps all three at the top when the label wraps.
    Row(
        modifier = Modifier
            .instrumentClickableEnabled(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = horizontalWidth, vertical = paddingVertical),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(horizontalWidth)
    ) {
        Icon(
            painter = painterResource(id = iconResourceId),
            contentDescription = iconDescription,
            tint = NorletixTheme.color.gray.gray600,
        )
        // Weight 1f gives the label all width left after the icon and count, pushing the count to
        // the row's end.
        Text(
            text = label,
            modifier = Modifier.weight(1f)
        )
        // The count is shown in plain toString form, so 1200 appears as "1200" with no grouping.
        Text(
            count.toString(),
            color = NorletixTheme.color.gray.gray700,
        )
    }
}
