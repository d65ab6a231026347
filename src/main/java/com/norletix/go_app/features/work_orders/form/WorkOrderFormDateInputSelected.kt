/*
 * Handles a date field by opening a picker seeded with the field's current value and writing the
 * chosen result back into the form.
 */
package com.norletix.go_app.features.work_orders.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.shouldPromptForTime

internal suspend fun WorkOrderFormFragment.dateInputSelected(model: FormInlineViewHolder.Model) {
    // requireContext throws if the fragment is detached; a null selected value reaches
    // coalesceLocalDateTime as null.
    val coalescedValue = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
    // The picker also asks for a time when the model's shouldPromptForTime is set.
    val selectedDate = selectDate(requireContext(), coalescedValue, model.shouldPromptForTime)
    formValueUpdated(model, selectedDate)
}
