/*
 * Receives the ListViewHolder FormModel of the form list row that was clicked.
 */
package com.norletix.go_app.views.list

interface FormListViewHolderListener {

	fun onFormListViewHolderClick(model: ListViewHolder.FormModel)
}
