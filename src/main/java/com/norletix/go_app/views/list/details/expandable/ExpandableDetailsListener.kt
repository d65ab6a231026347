/*
 * Reports a row's position and expanded state when its show button is pressed.
 */
package com.norletix.go_app.views.list.details.expandable

interface ExpandableDetailsListener {
    fun showButtonPressed(position: Int, expanded: Boolean)
}
