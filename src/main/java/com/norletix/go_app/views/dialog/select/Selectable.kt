/*
 * Item contract for selection dialogs; subtitle and image default to null.
 */
package com.norletix.go_app.views.dialog.select

interface Selectable {
    fun displayText(): String
    fun subtitle(): String? = null
    fun imageUrl(): String? = null
    fun id(): Int?
}
