/*
 * Confirm button for a part set alert: a text button labelled with the ok_action string that calls
 * onDismiss when tapped.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
internal fun showAlertConfirm(onDismiss: () -> Unit) =
TextButton(
    onClick = onDismiss,
    content = { Text(text = stringResource(R.string.ok_action)) }
)
