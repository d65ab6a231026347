/*
 * Title of a part set alert: the alert's title resolved through asString and shown as plain text.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.features.parts.sets.quantity.PartSetsAlert

@Composable
internal fun showAlertTitle(alert: PartSetsAlert) =
        Text(text = alert.title.asString())
