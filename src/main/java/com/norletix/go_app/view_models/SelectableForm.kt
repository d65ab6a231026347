/*
 * Contract for forms with popover inputs; SelectableData pairs a form key with its chosen items.
 */
package com.norletix.go_app.view_models

import com.norletix.go.common.model.Selectable

interface SelectableForm {

    data class SelectableData(
        val key: String,
        val selectedItems: ArrayList<Selectable>
    )

    fun popoverInputSelected(formKey: String)
}
