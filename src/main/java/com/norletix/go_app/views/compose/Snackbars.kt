/*
 * Draws whatever snackbar is current on a caller-owned SnackbarHostState as a padded, full-width
 * Material snackbar with the message and, if set, a green action label.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norletix.go_app.theme.NorletixTheme

@Composable
fun FLSnackbar(snackbarHostState: SnackbarHostState, modifier: Modifier = Modifier, onDismiss: () -> Unit = {}) {
    // Fills the width but wraps its height, pinned to the bottom if given extra room.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier.fillMaxWidth().wrapContentHeight(Alignment.Bottom)
    ) { data ->
        Snackbar(
            modifier = Modifier.padding(16.dp),
            action = {
                data.actionLabel?.let { actionLabel ->
                    TextButton(
                        onClick = onDismiss
                    ) {
                        Text(
                            text = actionLabel,
                            color = NorletixTheme.color.green.core,
                            style = NorletixTheme.typography.callout2
                        )
                    }
                }
            }
        ) {
            Text(
                text = data.message,
                style = NorletixTheme.typography.callout2
            )
        }
    }
}
