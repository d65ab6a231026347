/*
 * Binds one numbered item row of an inventory set: a chip with an icon and a formatted set label,
 * plus a cost text. Model.index fills a string format resource, and indentation can shift the
 * row's left padding.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetItemBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SubLineItemInventorySetItemViewHolder(
    private val binding: ItemSubLineItemInventorySetItemBinding,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SubLineItemInventorySetItemViewHolder.Model> {
    data class Model(
        val chipIcon: Int,
        val index: Int,
        val cost: String?,
        @DimenRes val indentation: Int? = null,
    ) : ListData

    override fun bind(data: Model) {
        binding.apply {
            // Only the left padding is replaced, so when indentation is null the padding from an
            // earlier bind stays on a recycled row.
            data.indentation?.let {
                root.setPadding(
                    itemView.context.resources.getDimensionPixelSize(it),
                    root.paddingTop,
                    root.paddingRight,
                    root.paddingBottom
                )
            }
            chip.setChipIconResource(data.chipIcon)
            // The label comes from a format string with index as its argument, so index 2 puts 2
            // into that format.
            ViewInstrumentation.setTextSafely(
                chip,
                root.context.getString(R.string.fragment_work_order_details_set_format, data.index)
            )
            ViewInstrumentation.setTextSafely(costTxtView, data.cost)
        }
    }
}
