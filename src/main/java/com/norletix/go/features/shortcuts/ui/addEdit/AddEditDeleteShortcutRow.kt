/*
 * Lays out a full-width row with a delete icon and the delete-shortcut label, both in the theme's
 * error color and centered together. The ColumnScope receiver means it can only be called inside a
 * Column.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import icons.IconResources
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor

@Composable
internal fun ColumnScope.AddEditDeleteShortcutRow() {
    // Sixteen units of padding go on every side. spacedBy with CenterHorizontally puts eight units
    // between the icon and the label and centers the pair, so the gap stays fixed however wide the
    // row is.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.sixteen),
        horizontalArrangement = Arrangement.spacedBy(
            space = Spacing.eight,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description leaves screen readers with the label text alone.
        Icon(
            painter = painterResource(id = IconResources.delete),
            contentDescription = null,
            tint = ThemeAccessor.colors.roles.error
        )
        Text(
            text = stringResource(id = R.string.delete_shortcut),
            color = ThemeAccessor.colors.roles.error,
            style = ThemeAccessor.typography.metaMediumAlt,
        )
    }
}
