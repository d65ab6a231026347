/*
 * Callbacks from form rows; implementers may skip uneditableFieldSelected, which does nothing by
 * default.
 */
package com.norletix.go_app.views.list.form

interface BaseFormViewHolderListener {
    fun formValueUpdated(model: BaseFormModel, value: String)
    fun uneditableFieldSelected(model: BaseFormModel) { }
}
