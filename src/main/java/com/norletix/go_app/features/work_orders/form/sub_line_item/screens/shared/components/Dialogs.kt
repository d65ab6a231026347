/*
 * Two message dialogs tell the user that deleting a sub line item, or editing its hours, is
 * disabled. Each takes its title, message and OK label from string resources.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.FLMessageDialog

@Composable
fun DeleteDisabledDialog(onDismiss: () -> Unit) {
    // The OK action and an outside dismissal both call onDismiss, so the caller only needs to
    // clear its show flag in one place.
    FLMessageDialog(
        title = stringResource(R.string.fragment_work_order_sub_line_item_details_form_delete_disabled_title),
        message = stringResource(R.string.fragment_work_order_sub_line_item_details_form_delete_disabled),
        actionText = stringResource(R.string.ok_plain_text),
        actionTaken = onDismiss,
        onDismiss = onDismiss
    )
}

@Composable
fun HoursDisabledDialog(onDismiss: () -> Unit) {
    // This is wired the same way as DeleteDisabledDialog, so every way of closing ends in
    // onDismiss.
    FLMessageDialog(
        title = stringResource(R.string.fragment_work_order_sub_line_item_details_form_hours_disabled_title),
        message = stringResource(R.string.fragment_work_order_sub_line_item_details_form_hours_disabled),
        actionText = stringResource(R.string.ok_plain_text),
        actionTaken = onDismiss,
        onDismiss = onDismiss
    )
}
