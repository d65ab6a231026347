/*
 * Callback receiving a row's selected state and its adapter position.
 */
package com.norletix.go_app.views.list

interface SingleSelectViewHolderListener {
    fun onItemSelected(isSelected: Boolean, position: Int)
}
