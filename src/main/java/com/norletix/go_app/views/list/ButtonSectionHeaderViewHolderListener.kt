/*
 * Receives the Model of the section header whose button was pressed.
 */
package com.norletix.go_app.views.list

interface ButtonSectionHeaderViewHolderListener {
    fun onButtonPressed(model : ButtonSectionHeaderViewHolder.Model)
}
