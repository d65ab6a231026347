/*
 * Turns each emitted map of validation errors into FormError messages and reports them to the
 * service-entry form fragment. Lists from every map value are merged and duplicates dropped; only
 * the system-group and reason-for-repair cases get a message.
 */
package com.norletix.go_app.features.service_entries.form

import com.norletix.go_app.R
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class FormErrorsCollector(
    private val scope: CoroutineScope,
    private val fragment: ServiceEntryFormFragment
) : FlowCollector<Map<*, List<FormValidationError>>> {
    public override suspend fun emit(value: Map<*, List<FormValidationError>>) {
        val formErrors: ArrayList<FormValidationError> = ArrayList()
        // An empty map reports nothing, so the fragment is not told about a failure.
        if (value.isNotEmpty()) {
            val context = fragment.context
            // Without an attached context no strings can be resolved, so the whole emission is
            // skipped.
            if (context != null) {
                value.values.forEach { element ->
                    formErrors.addAll(element)
                }
                val errors: ArrayList<FormError> = ArrayList()
                // Equal errors listed under two different keys produce only one message.
                formErrors.distinct().forEach { element ->
                    // Only VMRS-related validation errors are reported to the form
                    val formError = when (element) {
                        is FormValidationError.RequireSystemGroup -> {
                            FormError(context.getString(R.string.work_order_line_item_details_vmrs_field_missing), context.getString(R.string.category_plain_text))
                        }
                        is FormValidationError.RequireReasonForRepair -> {
                            FormError(context.getString(R.string.work_order_line_item_details_vmrs_field_missing), context.getString(R.string.reason_for_repair))
                        }
                        else -> null
                    }
                    if (formError != null) {
                        errors.add(formError)
                    }
                }
                // Called even when the list is empty, which happens when every error was of an
                // unmapped kind.
                fragment.formSubmissionFailed(errors)
            }
        }
    }
}
