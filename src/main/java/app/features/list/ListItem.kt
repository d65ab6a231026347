/*
 * Lays out one list row whose content starts at the start edge and is centered vertically, with
 * click handling and padding added after the caller's modifier.
 */
package app.features.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.wrappers.instrumentClickableEnabled

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    padding: ListItemPadding = DefaultListItemPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Click handling is applied before the padding, so the clickable area also covers the padded
    // space around the content. The padding comes from the given ListItemPadding, which is
    // DefaultListItemPadding by default.
    Row(
        modifier = modifier
            .instrumentClickableEnabled(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(padding.padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
