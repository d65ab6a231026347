/*
 * Holds a fixed composable lambda showing FormSectionHeader with sample title, action text, sort
 * icon and empty trailing action.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.runtime.Composable
import com.norletix.go_app.R

internal val formSectionHeaderLambda1: @Composable () -> Unit = {
    FormSectionHeader(
        title = "Section Header",
        actionText = "View",
        iconResId = R.drawable.ic_sort,
    ) {
    }
}
