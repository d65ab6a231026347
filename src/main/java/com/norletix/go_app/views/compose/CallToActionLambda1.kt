/*
 * Stacks two CallToAction items in a Column aligned to top and start: one without a click
 * listener, one with an empty one.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val callToActionLambda1: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves out onClickListener, so the parameter's default applies.
        CallToAction("Click me!")
        CallToAction("Click me or ->", onClickListener = {

        })
    }
}
