/*
 * Turns each emitted list of form validation errors into localized FormError entries and passes
 * them to the line item details fragment through formSubmissionFailed. Empty lists are ignored,
 * and nothing is reported while the fragment has no context.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import com.norletix.go_app.R
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LineItemDetailsErrorCollector(
    private val scope: CoroutineScope,
    private val fragment: ServiceEntryLineItemDetailsFormFragment
) : FlowCollector<List<FormValidationError>> {
    override suspend fun emit(value: List<FormValidationError>) {
        if (value.isNotEmpty()) {
            // Context is null when the fragment is detached; the errors from that emission are
            // then dropped.
            fragment.context?.let { context ->
                fragment.formSubmissionFailed(
                    value.mapNotNull { error ->
                        when (error) {
                            is FormValidationError.RequireReasonForRepair -> {
                                // Both handled cases share the missing-field message and differ
                                // only in the field label. Other error types map to null and are
                                // removed by mapNotNull, so the list passed on can be empty.
                                FormError(
                                    context.getString(R.string.work_order_line_item_details_vmrs_field_missing),
                                    context.getString(R.string.reason_for_repair)
                                )
                            }
                            is FormValidationError.RequireSystemGroup -> {
                                FormError(
                                    context.getString(R.string.work_order_line_item_details_vmrs_field_missing),
                                    context.getString(R.string.category_plain_text)
                                )
                            }
                            else -> null
                        }
                    }
                )
            }
        }
    }
}
