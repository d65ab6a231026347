/*
 * Receives taps on ListModel rows, with the tapped row's model.
 */
package com.norletix.go_app.views.list

interface ListViewHolderListener {

    fun onListViewHolderClick(model: ListViewHolder.ListModel)

}
