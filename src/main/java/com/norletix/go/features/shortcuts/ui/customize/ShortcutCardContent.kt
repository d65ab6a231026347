/*
 * Holds one shortcut and its settings, and draws it as a CustomizeShortcutItem inside a card's
 * column.
 */
package com.norletix.go.features.shortcuts.ui.customize

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel

class ShortcutCardContent(
    private val itemModifier: Modifier,
    private val isEditMode: Boolean,
    private val shortcut: ShortcutUiModel,
    private val navigateToEditShortcuts: (ShortcutUiModel) -> Unit,
    private val toggleShortcutSwitch: (ShortcutUiModel, Boolean) -> Unit
) {
    /**
     * Passes the stored modifier, edit-mode flag, shortcut and both callbacks straight through, so
     * how the item looks depends only on the values given at construction.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        CustomizeShortcutItem(
            modifier = itemModifier,
            isEditMode = isEditMode,
            shortcut = shortcut,
            onShortcutClick = navigateToEditShortcuts,
            toggleShortcutSwitch = toggleShortcutSwitch
        )
    }
}
