/*
 * Callback through which row holders report a selection state and adapter position.
 */
package com.norletix.go_app.views.dialog.select.list

interface SelectViewHolderListener {
    fun onItemSelected(isSelected: Boolean, position: Int)
}
