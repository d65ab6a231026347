/*
 * Base for both select row holders: it passes the listener to SelectViewHolder and is a Binder of
 * Model, so the adapter can bind either layout from the same data.
 */
package com.norletix.go_app.views.dialog.select.list.two_line_rounded_image

import android.view.View
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

abstract class TwoLineRoundedImageViewHolder(
    itemView: View,
    listener: SelectViewHolderListener?
) : SelectViewHolder(itemView, listener), ListItemRecyclerViewAdapter.Binder<TwoLineRoundedImageViewHolder.Model> {

    /**
     * Every field may be null. A missing subtitle hides that line, and selected sets the checkbox
     * or radio button.
     */
    data class Model(
        val imageUrl: String?,
        val title: String?,
        val subtitle: String?,
        val selected: Boolean
    ) : ListData
}
