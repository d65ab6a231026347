/*
 * Three singleton states for options: loading, loaded or failed.
 */
package com.norletix.go_app.views.compose.selection

sealed class OptionsState {
    object Loading : OptionsState()
    object Success : OptionsState()
    object Failure : OptionsState()
}
