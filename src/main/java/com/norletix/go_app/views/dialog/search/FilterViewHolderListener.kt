/*
 * Told which filter row model was tapped in the list.
 */
package com.norletix.go_app.views.dialog.search

interface FilterViewHolderListener {

    fun onFilterClicked(model: FilterViewHolder.Model)
}
