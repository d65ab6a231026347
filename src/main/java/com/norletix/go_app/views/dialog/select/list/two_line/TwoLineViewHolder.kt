/*
 * Abstract base for the two-line select rows. It accepts any ViewBinding, so subclasses with
 * different layouts share one SelectViewHolder setup and the Binder contract over Model.
 */
package com.norletix.go_app.views.dialog.select.list.two_line

import androidx.viewbinding.ViewBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

abstract class TwoLineViewHolder(
        binding: ViewBinding, listener: SelectViewHolderListener?
) : SelectViewHolder(binding.root, listener), ListItemRecyclerViewAdapter.Binder<TwoLineViewHolder.Model> {

    /**
     * Subclasses hide the subtitle view whenever subtitle is null or empty.
     */
    data class Model(
            val title: String?,
            val subtitle: String?,
            val selected: Boolean
    ) : ListData
}
