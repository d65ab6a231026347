/*
 * Lets a recent-search row report its tapped text.
 */
package com.norletix.go_app.views.dialog.search

interface SearchViewHolderListener {
    fun onSearchItemSelected(text: String)
}
