package com.norletix.go_app.features.parts.form

import com.norletix.go_app.extensions.coalesceLocalDateTime
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.shouldPromptForTime

// Lets the user pick a date (and a time, if the field asks for one), starting from the field's current value.
internal suspend fun PartFormFragment.handleDateInput(viewHolderModel: FormInlineViewHolder.Model) {
    // The field's stored value is read as text and turned into a date-time that seeds the picker.
    val selectedDate = viewHolderModel.selectedValue?.asString(requireContext()).coalesceLocalDateTime()
    // The picked value is written back into the same field.
    formValueUpdated(viewHolderModel, selectDate(requireContext(), selectedDate, viewHolderModel.shouldPromptForTime))
}
