/*
 * Callbacks for the amount-toggle row: cleared text and toggle taps, beyond base form events.
 */
package com.norletix.go_app.views.list.form

interface FormAmountToggleViewHolderListener : BaseFormViewHolderListener {
    fun clearEditTextValue(model: FormAmountToggleViewHolder.Model)
    fun onButtonChecked(key: String, isRightToggle: Boolean, isChecked: Boolean)
}
