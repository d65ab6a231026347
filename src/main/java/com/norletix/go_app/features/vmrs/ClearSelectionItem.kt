/*
 * Renders the "none" option, which shows as checked when no categorization value is chosen and
 * sends ClearSelection when tapped.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState

class ClearSelectionItem(
    private val state: CategorizationSelectorState,
    private val onEvent: (CategorizationSelectorEvent) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // This is negated, so the none option and a chosen value are never shown as selected
        // together.
        val isSelected = !state.isValueSelected()

        NoneButton(selected = isSelected, onClick = {
            onEvent(CategorizationSelectorEvent.ClearSelection)
        })
    }

}
