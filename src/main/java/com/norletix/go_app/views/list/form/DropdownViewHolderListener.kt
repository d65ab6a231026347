/*
 * Dropdown row callbacks; each tap calls one selection method, chosen by the row's state.
 */
package com.norletix.go_app.views.list.form

interface DropdownViewHolderListener {
    fun dropdownSelected(model: DropdownViewHolder.Model)
    fun disabledDropdownSelected(model: DropdownViewHolder.Model)
    fun lockedDropdownSelected(model: DropdownViewHolder.Model)
    fun helpButtonClicked(model: DropdownViewHolder.Model)
}
