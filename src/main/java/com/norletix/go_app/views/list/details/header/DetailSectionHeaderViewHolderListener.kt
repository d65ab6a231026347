/*
 * Receives the model of a section header whose button was clicked.
 */
package com.norletix.go_app.views.list.details.header

interface DetailSectionHeaderViewHolderListener {
    fun onDetailSectionHeaderButtonClicked(model: DetailSectionHeaderViewHolder.Model)
}
