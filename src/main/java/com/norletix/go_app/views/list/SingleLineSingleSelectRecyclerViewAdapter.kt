/*
 * Adapter that gives every item the single-line single-select layout, whatever its position or
 * type. Each holder it creates is a SingleLineSingleSelectViewHolder that shares the adapter's
 * listener, which may be null.
 */
package com.norletix.go_app.views.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSingleLineSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineSingleSelectViewHolder
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class SingleLineSingleSelectRecyclerViewAdapter(private val listener: SelectViewHolderListener?) :
    ListItemRecyclerViewAdapter<ListData>() {

    override fun getLayoutId(position: Int, obj: ListData) = R.layout.item_single_line_single_select

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView attaches the row itself, so the view is not added to parent here. Parent is
        // passed only so the root gets matching layout params.
        val binding = ItemSingleLineSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleLineSingleSelectViewHolder(binding, listener)
    }
}
