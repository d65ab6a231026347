/*
 * Holds a private composable that draws nothing when it is called.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable

private val fABuListLambda1: @Composable () -> Unit = {
}
