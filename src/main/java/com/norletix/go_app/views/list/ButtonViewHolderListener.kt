/*
 * Receives the key of the ButtonViewHolder Model whose button was clicked.
 */
package com.norletix.go_app.views.list

interface ButtonViewHolderListener {
    fun onButtonClick(key: String)
}
