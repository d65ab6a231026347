/*
 * Same two-item Column as callToActionLambda1, but both calls pass enabled = false.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val callToActionLambda2: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a listener, this shows the disabled state on its own.
        CallToAction("Click me!", enabled = false)
        CallToAction("Click me or ->", onClickListener = {

        }, enabled = false)
    }
}
