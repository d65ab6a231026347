/*
 * Callbacks from the inline form row. clearEditTextValue must be implemented, while the date,
 * value-change and void-checkbox events default to no-ops, so an implementer overrides only those
 * it handles.
 */
package com.norletix.go_app.views.list.form

interface FormInlineViewHolderListener : BaseFormViewHolderListener {
    fun clearEditTextValue(model: FormInlineViewHolder.Model)

    fun clearDateInput(model: FormInlineViewHolder.Model) {
        // left intentionally blank
    }

    fun onValueChange(model: FormInlineViewHolder.Model, value: String) {
        // left intentionally blank
    }

    fun dateInputSelected(model: FormInlineViewHolder.Model) {
        // left intentionally blank
    }

    fun voidMeterChecked(model: FormInlineViewHolder.Model, checked: Boolean) {
        // no-op
    }
}
