package com.norletix.go_app.features.work_orders.detail

import android.content.Context
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.toBulletedList
import com.norletix.go_app.models.getSanitizedErrorWithKeys
import com.norletix.go_app.util.sanitize.FormErrorSanitizer

/**
 * Because this when has no else branch, every new Error subtype needs a branch here or the file
 * stops compiling. The context is only used to resolve the nested messages of MultipleErrors.
 */
private fun Error.toAlert(context: Context): Alert {
    return when (this) {
        is Error.InProgress -> {

            // InProgress, LinkedItemInProgress and UnlinkedItemInProgress build identical dialogs,
            // so keep the three in sync. The positive button offers clock out.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_timer_currently_running),
                title = UiText.DynamicString(this.errorMessage),
                isError = false,
                positiveButton = UiText.StringResource(R.string.fragment_work_order_details_clock_out),
                negativeButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        // This is a singleton branch, so no per-instance data reaches the dialog.
        Error.LaborStartTimeAfterEndTime -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_cannot_save_labor_time_entry_title),
                title = UiText.StringResource(R.string.fragment_work_order_details_cannot_save_labor_time_entry_message),
                isError = false
            )
        }

        is Error.LinkedItemInProgress -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_timer_currently_running),
                title = UiText.DynamicString(this.errorMessage),
                isError = false,
                positiveButton = UiText.StringResource(R.string.fragment_work_order_details_clock_out),
                negativeButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        Error.ModifyCompletedWorkOrder -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_invalid_action),
                title = UiText.StringResource(R.string.fragment_work_order_details_invalid_action_message),
                isError = false,
                positiveButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        // Leaves isError and both buttons at Alert's defaults.
        Error.NotStarted -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_cannot_update_status),
                title = UiText.StringResource(R.string.fragment_work_order_details_not_started_message),
            )
        }

        is Error.RepairPriorityClassRequired -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_rpc_required_title),
            title = UiText.StringResource(R.string.fragment_work_order_details_rpc_required_message),
            isError = false,
            positiveButton = UiText.StringResource(R.string.edit_plain_text),
            negativeButton = UiText.StringResource(R.string.cancel_plain_text)
        )

        is Error.CustomFieldRequired -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_custom_field_required_title),
            title = UiText.StringResource(
                R.string.fragment_work_order_details_custom_field_required_message,
                FormErrorSanitizer().sanitize(this.label),
            ),
            isError = false,
            positiveButton = UiText.StringResource(R.string.edit_plain_text),
            negativeButton = UiText.StringResource(R.string.cancel_plain_text)
        )

        is Error.SaveFailed -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_cannot_update_work_order),
            title = this.errorMessage?.let {
                // A non-null server message is passed through getSanitizedErrorWithKeys and joined
                // one entry per line. A null message falls back to the generic resource text.
                UiText.DynamicString(it.getSanitizedErrorWithKeys().joinToString("\n"))
            } ?: UiText.StringResource(R.string.fragment_work_order_details_cannot_update_work_order_message),
            isError = false,
            positiveButton = UiText.StringResource(R.string.ok_plain_text)
        )

        is Error.Unknown -> Alert(
            message = UiText.StringResource(R.string.error_unknown),
            title = this.errorMessage?.let {
                // The raw message is shown as given, without the sanitizing that SaveFailed
                // applies.
                UiText.DynamicString(it)
            } ?: UiText.StringResource(R.string.error_unknown_message)
        )

        is Error.UnlinkedItemInProgress -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_timer_currently_running),
                title = UiText.DynamicString(this.errorMessage),
                isError = false,
                positiveButton = UiText.StringResource(R.string.fragment_work_order_details_clock_out),
                negativeButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        is Error.WorkOrderStatusAlert -> Alert(
            message = UiText.StringResource(R.string.fragment_work_order_details_meter_entry_required),
            title = UiText.StringResource(R.string.fragment_work_order_details_meter_entry_required_message),
            isError = false,
            positiveButton = UiText.StringResource(R.string.edit_plain_text),
            negativeButton = UiText.StringResource(R.string.cancel_plain_text)
        )

        is Error.WorkOrderStatusUpdateFailed -> {
            // The edit button is shown only when canEdit is true. Otherwise the dialog offers
            // cancel alone.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_cannot_update_status),
                title = this.errorMessage?.let { errorMessage ->
                    UiText.DynamicString(errorMessage)
                } ?: UiText.StringResource(R.string.fragment_work_order_details_cannot_update_status_message),
                positiveButton = if (this.canEdit) UiText.StringResource(R.string.edit_plain_text) else null,
                negativeButton = UiText.StringResource(R.string.cancel_plain_text),
                isError = false
            )
        }

        is Error.FailedToUpdateLineItemRequiredCategory -> {
            // These two line-item failures are the only branches here that set isError to true.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_line_item_cannot_failed_to_update),
                title = UiText.StringResource(R.string.line_item_cannot_failed_to_update_category_cant_be_blank),
                isError = true,
                positiveButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        is Error.FailedToUpdateLineItemRequiredReasonForRepair -> {
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_line_item_cannot_failed_to_update),
                title = UiText.StringResource(R.string.line_item_cannot_failed_to_update_reason_for_repair_cant_be_blank),
                isError = true,
                positiveButton = UiText.StringResource(R.string.ok_plain_text)
            )
        }

        is Error.MultipleErrors -> {
            // Each nested error is mapped through this same function and only its message is kept,
            // resolved to text now. Nested MultipleErrors recurse the same way before the list is
            // bulleted.
            val message = this.errors.map {
                it.toAlert(context).message.asString(context)
            }.toBulletedList()
            // The combined dialog always reuses the repair priority class title and the
            // edit/cancel buttons, whichever errors were combined.
            Alert(
                message = UiText.StringResource(R.string.fragment_work_order_details_rpc_required_title),
                title = UiText.DynamicString(message),
                isError = false,
                positiveButton = UiText.StringResource(R.string.edit_plain_text),
                negativeButton = UiText.StringResource(R.string.cancel_plain_text)
            )
        }
    }
}
