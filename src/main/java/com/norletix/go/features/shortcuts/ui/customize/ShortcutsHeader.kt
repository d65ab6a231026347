/*
 * Draws the Shortcuts section header with a trailing text button that either enters edit mode or
 * finishes it. The mode is fixed when the object is built, so a different instance is needed to
 * show the other mode. Pressing Done hands the list held in shortcutList to the position-update
 * callback. Pressing Edit calls updateEditMode.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.compose.wrappers.instrumentClickableEnabled
import app.theme.Spacing2
import app.theme.ThemeAccessor
import com.norletix.go.common.ui.R
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import ui.sectionheader.SectionHeader
import ui.sectionheader.SectionHeaderDefaults

/**
 * shortcutList is read only when Done is clicked, so the order passed on is whatever the state
 * holds at that moment.
 */
class ShortcutsHeader(
    private val isEditMode: Boolean,
    private val updateShortcutsPosition: (List<ShortcutUiModel>) -> Unit,
    private val updateEditMode: () -> Unit,
    private val shortcutList: MutableState<List<ShortcutUiModel>>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        SectionHeader(
            title = stringResource(R.string.shortcuts),
            style = SectionHeaderDefaults.textStyle.copy(
                color = ThemeAccessor.colors.text.copy.ink,
            ),
            color = ThemeAccessor.colors.fills.background.default.paper,
            padding = PaddingValues(
                bottom = Spacing2.eight,
                top = Spacing2.twentyFour,
            )
        ) {
            // The label and its colour both follow isEditMode: Done in the primary link colour
            // while editing, and Edit in the ink colour otherwise.
            Text(
                text = if (isEditMode) stringResource(id = R.string.done) else stringResource(id = R.string.edit),
                modifier = Modifier.instrumentClickableEnabled(
                    onClick = {
                        if(isEditMode) {
                            // In edit mode the click only reports the current order. This code
                            // does not itself switch edit mode off.
                            updateShortcutsPosition(shortcutList.value)
                        } else {
                            updateEditMode()
                        }
                    }
                ),
                style = ThemeAccessor.typography.copy.copy(
                    color = if (isEditMode) ThemeAccessor.colors.text.button.link.primary else ThemeAccessor.colors.text.copy.ink
                )
            )
        }
    }
}
