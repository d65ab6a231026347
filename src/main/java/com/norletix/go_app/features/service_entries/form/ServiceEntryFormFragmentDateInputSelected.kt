/*
 * Reads the field's current value as text, converts it with coalesceLocalDateTime, passes it to
 * selectDate with the model's time-prompt flag, and hands the result to formValueUpdated.
 */
package com.norletix.go_app.features.service_entries.form

import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.shouldPromptForTime

public suspend fun ServiceEntryFormFragment.dateInputSelectedRoutine(model: FormInlineViewHolder.Model) {
    val selectedDateTime = model.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
    val selectedDate = selectDate(requireContext(), selectedDateTime, model.shouldPromptForTime)
    formValueUpdated(model, selectedDate)
}
