/*
 * Renders a SectionHeader with fixed sample text.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

internal val SectionHeaderLambda1: @Composable () -> Unit = {
    SectionHeader("Section Header")
}
