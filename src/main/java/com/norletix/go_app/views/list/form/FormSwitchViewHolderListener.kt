/*
 * Switch-row callback that reports the requested toggle with its source model.
 */
package com.norletix.go_app.views.list.form

interface FormSwitchViewHolderListener : BaseFormViewHolderListener {
    fun onCheckedChanged(model: FormSwitchViewHolder.Model, isChecked: Boolean)
}
