/*
 * Shows every item as a two-line single-select row, whatever its data. getLayoutId returns the
 * same layout for every position. onCreateViewHolder ignores viewType and always builds a
 * TwoLineSingleSelectViewHolder, and every holder shares the one listener given to the adapter.
 */
package com.norletix.go_app.views.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemTwoLineSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineSingleSelectViewHolder
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class TwoLineSingleSelectRecyclerViewAdapter(
    private val listener: SelectViewHolderListener
) : ListItemRecyclerViewAdapter<ListData>() {

    override fun getLayoutId(position: Int, obj: ListData): Int {
        return R.layout.item_two_line_single_select
    }

    /**
     * The parent is passed to inflate but attachToRoot is false. That way the layout's params
     * resolve against the parent, while the RecyclerView still attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TwoLineSingleSelectViewHolder(
            ItemTwoLineSingleSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )
    }
}
