/*
 * Builds the selector's top bar from the current state. The title comes from getTitle for
 * state.screen, and the close icon sends Close. A Done text action appears only while doneEnabled
 * is true and sends DoneClicked. Both actions go through the same onEvent callback, so whoever
 * owns the screen decides what closing and finishing do.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState
import com.norletix.go_app.views.compose.FLAppBar

class CategorizationSelectorAppBar(
    private val state: CategorizationSelectorState,
    private val onEvent: (CategorizationSelectorEvent) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The navigation button test tag lets UI tests find the close control.
        FLAppBar(
            title = getTitle(state.screen),
            icon = Icons.Filled.Close,
            contentColor = NorletixTheme.color.paper,
            titleColor = NorletixTheme.color.black,
            containerColor = NorletixTheme.color.green.core,
            navigationButtonTestTag = "CancelButtonTestTag",
            onNavigationClick = { onEvent(CategorizationSelectorEvent.Close) },
            actions = {
                when {
                    // With doneEnabled false, the actions slot is left empty and no Done button is
                    // drawn.
                    state.doneEnabled -> {
                        TextButton(onClick = { onEvent(CategorizationSelectorEvent.DoneClicked) }) {
                            Text(
                                text = stringResource(R.string.global_done),
                                style = NorletixTheme.typography.callout1,
                                color = NorletixTheme.color.white
                            )
                        }
                    }
                }
            }
        )
    }

}
