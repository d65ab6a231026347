/*
 * Binds a row showing a numbered set chip with an icon and a cost text, with optional start and
 * end padding from dimension resources. The paddings are applied first. Each one replaces only its
 * own side and re-reads the other sides from the view. Then the chip icon, the chip label
 * formatted from index, and the cost text are set.
 */
package com.norletix.go_app.views.list

import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetItemBinding
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

@StabilityInferred(parameters = 0)
class SubLineItemInventorySetItemViewHolder(
    private val binding: ItemSubLineItemInventorySetItemBinding,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SubLineItemInventorySetItemViewHolder.Model> {

    override fun bind(data: Model) {
        // A side is changed only when its resource is given; otherwise the view's current padding
        // on that side stays.
        data.startPaddingRes?.let {
            val resources = itemView.context.resources
            // Applied as left padding, because setPadding takes absolute sides rather than start
            // and end.
            binding.root.setPadding(resources.getDimensionPixelSize(it), binding.root.paddingTop, binding.root.paddingRight, binding.root.paddingBottom)
        }
        data.endPaddingRes?.let {
            val resources = itemView.context.resources
            // paddingLeft is read after the block above, so a start padding set there is kept.
            binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, resources.getDimensionPixelSize(it), binding.root.paddingBottom)
        }
        binding.chip.setChipIconResource(data.chipIcon)
        // index fills the format string's argument. For example, index 2 inserts 2 into the set
        // label.
        ViewInstrumentation.setTextSafely(binding.chip, binding.root.context.getString(R.string.fragment_work_order_details_set_format, data.index))
        ViewInstrumentation.setTextSafely(binding.costTxtView, data.cost)
    }

    @StabilityInferred(parameters = 1)
    data class Model(
        val chipIcon: Int,
        val index: Int,
        val cost: String?,
        @DimenRes val startPaddingRes: Int? = null,
        @DimenRes val endPaddingRes: Int? = null,
    ) : ListData
}
