package com.norletix.go_app.views.compose.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * remember keeps one requester across recompositions. Because the effect is keyed on Unit, focus
 * is requested once on entry, not on every recomposition.
 */
internal val dropdownFormInputLambda1: @Composable () -> Unit = {
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(key1 = Unit) {
        try {
            focusRequester.requestFocus()
        } catch (e: IllegalStateException) {
            // No focusable element carries this requester, so there is nothing to focus.
        }
    }
}
