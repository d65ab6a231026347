/*
 * Callback for rows that report a tap by the item's key.
 */
package com.norletix.go_app.views.list

interface SingleLineIconViewHolderListener {
    fun onItemSelected(key: String)
}
