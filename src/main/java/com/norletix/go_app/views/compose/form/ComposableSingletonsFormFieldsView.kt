/*
 * Holds three fixed composable lambdas: the first two emit nothing, and the third shows a
 * SectionHeader with sample text.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.runtime.Composable
import com.norletix.go_app.views.compose.SectionHeader

internal val formFieldsViewLambda1: @Composable () -> Unit = {
}

internal val formFieldsViewLambda2: @Composable () -> Unit = {
}

internal val formFieldsViewLambda3: @Composable () -> Unit = {
    SectionHeader("I'm a header")
}
