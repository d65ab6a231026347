/*
 * Turns each emitted map of validation errors into title and message pairs from string resources
 * and reports them through formSubmissionFailed. Errors under every key are pooled and
 * deduplicated, and only three error kinds are translated.
 */
package com.norletix.go_app.features.work_orders.form

import com.norletix.go_app.R
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WorkOrderFormErrorCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: WorkOrderFormFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val errorMap = value as Map<String, List<FormValidationError>>
        // An empty map means no errors, so formSubmissionFailed is not called.
        if (errorMap.isNotEmpty()) {
            // A fragment with no context reports nothing.
            fragment.context?.let { context ->
                errorMap.values
                    .flatten()
                    .distinct()
                    .mapNotNull {
                        // Deduplication runs before mapping, so {a: [UsersToNotifyEmpty], b:
                        // [UsersToNotifyEmpty, RequireSystemGroup]} yields two FormErrors; any
                        // other kind maps to null and is dropped.
                        when (it) {
                            is FormValidationError.UsersToNotifyEmpty -> FormError(
                                title = context.getString(R.string.users_to_notify),
                                error = context.getString(R.string.work_order_users_to_notify_missing)
                            )

                            is FormValidationError.RequireReasonForRepair ->
                                FormError(
                                    title = context.getString(R.string.reason_for_repair),
                                    error = context.getString(R.string.work_order_line_item_details_vmrs_field_missing)
                                )

                            is FormValidationError.RequireSystemGroup ->
                                FormError(
                                    title = context.getString(R.string.category_plain_text),
                                    error = context.getString(R.string.work_order_line_item_details_vmrs_field_missing)
                                )

                            else -> null
                        }
                    }.also {
                        // Still called when no error kind was recognised, with an empty list.
                        fragment.formSubmissionFailed(errors = it)
                    }
            }
        }
    }
}
