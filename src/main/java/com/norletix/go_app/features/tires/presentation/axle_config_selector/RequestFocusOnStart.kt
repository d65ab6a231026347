/*
 * Moves focus to the element the given FocusRequester is attached to.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestFocusOnStart(
    focusRequester: FocusRequester
) {
    focusRequester.requestFocus()
}
