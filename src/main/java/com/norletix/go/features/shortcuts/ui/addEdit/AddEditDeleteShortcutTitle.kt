/*
 * Shows the delete-shortcut string as a heading, using the same string resource as the delete
 * row's label.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norletix.go.common.ui.R
import app.theme.ThemeAccessor

@Composable
internal fun AddEditDeleteShortcutTitle() {
    // The color, weight 400, 24sp size and 32sp line height override featureHeading; all its other
    // attributes are kept.
    Text(
        text = stringResource(id = R.string.delete_shortcut),
        style = ThemeAccessor.typography.featureHeading.copy(
            color = ThemeAccessor.colors.text.copy.ink,
            fontWeight = FontWeight(400),
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
    )
}
