/*
 * Receives the Model of the centered row that was tapped.
 */
package com.norletix.go_app.views.list

interface CenteredListViewHolderListener {
    fun centeredListItemClicked(model: CenteredListViewHolder.Model)
}
