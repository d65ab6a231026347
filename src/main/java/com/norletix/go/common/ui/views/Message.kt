/*
 * Wraps snackbar data in a data class whose action and dismiss callbacks are supplied as lambdas.
 */
package com.norletix.go.common.ui.views

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

data class Message(
    val message: String,
    val actionLabel: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val withDismissAction: Boolean = false,
    override val visuals: SnackbarVisuals = Visuals(
        message = message,
        actionLabel = actionLabel,
        duration = duration,
        withDismissAction = withDismissAction
    ),
    val action: () -> Unit = {},
    val onDismiss: () -> Unit = {}
) : SnackbarData {
    override fun performAction() = action()

    override fun dismiss() = onDismiss()
}
