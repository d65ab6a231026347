/*
 * Shows a section header titled with the shortcut-preview string inside a lazy list item, and
 * differs from AddEditShortcutSettingsTitle only in that string.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.R
import ui.sectionheader.SectionHeader
import ui.sectionheader.SectionHeaderDefaults
import app.theme.ThemeAccessor

@Composable
internal fun LazyItemScope.AddEditShortcutPreviewTitle() {
    // The header color is the clipboard background fill, and only the color of the default section
    // header text style is replaced, with the copy ink color.
    SectionHeader(
        title = stringResource(id = R.string.shortcut_preview),
        color = ThemeAccessor.colors.fills.background.default.clipboard,
        style = SectionHeaderDefaults.textStyle.copy(
            color = ThemeAccessor.colors.text.copy.ink,
        )
    )
}
