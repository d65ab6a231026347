/*
 * Base for single-line select rows that share one text-and-selected model; each subclass binds it
 * into its own layout.
 */
package com.norletix.go_app.views.dialog.select.list.single_line

import android.view.View
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

abstract class SingleLineViewHolder(
    itemView: View,
    listener: SelectViewHolderListener?
) : SelectViewHolder(itemView, listener), ListItemRecyclerViewAdapter.Binder<SingleLineViewHolder.Model> {

    /**
     * The text goes straight to a title view, and the selected flag sets the row's check or radio
     * state.
     */
    data class Model(
        val text: String?,
        val selected: Boolean
    ) : ListData
}
