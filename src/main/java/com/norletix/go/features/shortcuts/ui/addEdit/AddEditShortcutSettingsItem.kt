/*
 * Supplies the settings rows of the add/edit shortcut screen from state.fields and turns a tap on
 * a field into the matching screen event.
 */
package com.norletix.go.features.shortcuts.ui.addEdit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class AddEditShortcutSettingsItem(
    private val state: AddEditShortcutsContract.State,
    private val onEvent: (AddEditShortcutsContract.Event) -> Unit
) {
    /**
     * Each call builds a new lambda.
     */
    fun createLazyItem(): @Composable LazyItemScope.() -> Unit = {
        ShortcutSettingsContent(
            map = state.fields,
            onClick = { field ->
                when (field) {
                    Fields.ACTION -> onEvent(AddEditShortcutsContract.Event.ShowSelectActionDialog)
                    // The when covers all three Fields values, but only ACTION and ASSET produce
                    // an event.
                    Fields.ASSET -> onEvent(AddEditShortcutsContract.Event.OnSelectAssetClick)
                    // The inspection form field has no click action
                    Fields.INSPECTION_FORM -> Unit
                }
            }
        )
    }
}
