/*
 * Gives form rows popover and search input callbacks that default to no-ops, so implementers
 * override only what they need.
 */
package com.norletix.go_app.views.list.form

interface FormViewHolderListener : BaseFormViewHolderListener {

    fun popoverInputSelected(model: FormViewHolder.Model) {}
    fun searchInputSelected(model: FormViewHolder.Model) {}

    override fun uneditableFieldSelected(model: BaseFormModel) {
        super.uneditableFieldSelected(model)
    }
}
