/*
 * Gives tests a public way to render the selector screen content with a chosen state and event
 * callback, plus fixed tag strings for the previous, next and cancel buttons.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.runtime.Composable
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState

object CategorizationSelectorScreenTestUtil {
    @Composable
    fun Content(
        state: CategorizationSelectorState,
        onEvent: (CategorizationSelectorEvent) -> Unit,
    ) {
        CategorizationSelectorScreenContent(
            state,
            onEvent,
        )
    }

    const val PrevButtonTestTag = "PrevButtonTestTag"
    const val NextButtonTestTag = "NextButtonTestTag"
    const val CancelButtonTestTag = "CancelButtonTestTag"
}
