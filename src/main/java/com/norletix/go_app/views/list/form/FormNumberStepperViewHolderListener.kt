/*
 * Stepper row callbacks, each a no-op by default. The two button events carry a formatted proposed
 * value, and valueUpdated carries the field's raw text.
 */
package com.norletix.go_app.views.list.form

interface FormNumberStepperViewHolderListener : BaseFormViewHolderListener {
    fun decrementInputSelected(model: FormNumberStepperViewHolder.Model, value: String) {
        // no-op
    }

    fun incrementInputSelected(model: FormNumberStepperViewHolder.Model, value: String) {
        // no-op
    }

    fun valueUpdated(model: FormNumberStepperViewHolder.Model, value: String) {
        // no-op
    }
}
