/*
 * Adapter for a single-select list whose rows all use one icon layout; each row's view holder gets
 * the select listener given to this adapter, which may be null.
 */
package com.norletix.go_app.views.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSingleLineIconSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineIconSingleSelectViewHolder
import com.norletix.go_app.views.list.form.ListData

class SingleLineIconSingleSelectRecyclerViewAdapter(
    private val listener: SelectViewHolderListener?,
) : ListItemRecyclerViewAdapter<ListData>() {

    /**
     * Position and item are ignored, so every row shares one layout id.
     */
    override fun getLayoutId(position: Int, obj: ListData): Int {
        return R.layout.item_single_line_icon_single_select
    }

    /**
     * viewType is not read; every holder is built from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSingleLineIconSingleSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return SingleLineIconSingleSelectViewHolder(binding, listener)
    }
}
