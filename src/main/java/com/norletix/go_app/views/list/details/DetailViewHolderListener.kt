/*
 * Callback for taps on detail rows; receives the tapped row's key.
 */
package com.norletix.go_app.views.list.details

interface DetailViewHolderListener {
    fun onDetailItemClicked(key: String)
}
