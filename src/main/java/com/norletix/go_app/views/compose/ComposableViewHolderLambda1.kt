/*
 * Draws one row from SampleListData that may be null: a progress indicator while it is null,
 * otherwise a greeting built from its name.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val composableViewHolderLambda1: @Composable (data: SampleListData?) -> Unit = { data: SampleListData? ->
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // A null check chooses which child the Row holds, so only one of the two is ever shown.
        if (data == null) {
            CircularProgressIndicator()
        } else {
            // For a name of "Box", this shows "Hello Box".
            Text(text = "Hello ${data.name}")
        }
    }
}
