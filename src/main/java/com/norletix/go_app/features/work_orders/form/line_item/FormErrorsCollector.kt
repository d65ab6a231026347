/*
 * Turns a list of form validation errors into title-and-message FormError entries and hands them
 * to the fragment's formSubmissionFailed. Each emission is handled on its own: an empty list
 * reports nothing, and when the fragment has no context the errors are dropped without being
 * reported.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.content.Context
import com.norletix.go_app.R
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FormErrorsCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderLineItemDetailsFormFragment
) : FlowCollector<T> {
    /**
     * The value is cast unchecked to a list of FormValidationError, so a value that is not a List
     * throws ClassCastException; in practice T must be that list type.
     */
    override suspend fun emit(value: T) {
        (value as List<FormValidationError>).takeIf { it.isNotEmpty() }?.let { validationErrors ->
            fragment.context?.let { context ->
                fragment.formSubmissionFailed(errors = validationErrors.map {
                    // Each error type gets a fixed title string; reason for repair and system
                    // group share the VMRS-missing message and differ only by title.
                    when (it) {
                        is FormValidationError.PartLineItemLocationsMissing ->
                            FormError(
                                error = fragment.getString(R.string.is_required_for_all_line_item_parts_per_your_account_settings),
                                title = fragment.getString(R.string.part_locations)
                            )
                        is FormValidationError.RequireReasonForRepair ->
                            FormError(
                                error = context.getString(R.string.work_order_line_item_details_vmrs_field_missing),
                                title = context.getString(R.string.reason_for_repair)
                            )
                        is FormValidationError.RequireSystemGroup ->
                            FormError(
                                error = context.getString(R.string.work_order_line_item_details_vmrs_field_missing),
                                title = context.getString(R.string.category_plain_text)
                            )
                        is FormValidationError.UsersToNotifyEmpty ->
                            FormError(
                                error = context.getString(R.string.work_order_users_to_notify_missing),
                                title = context.getString(R.string.users_to_notify)
                            )
                    }
                })
            }
        }
    }
}
