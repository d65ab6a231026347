/*
 * Fills one unlinked sub-line item row of a RecyclerView list: the nested Model holds optional
 * display values, and bind copies them into the views of the inflated binding. The adapter calls
 * bind with each row's Model, and the icon and notes views are shown or hidden per item.
 */
package com.norletix.go_app.features.work_orders.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemUnlinkedSubLineItemBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

class UnlinkedSubLineItemViewHolder(
    private val binding: ItemUnlinkedSubLineItemBinding
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<UnlinkedSubLineItemViewHolder.Model> {

    /**
     * Every field is nullable and defaults to null, so a row can be built with only some values
     * set.
     */
    data class Model(
        var iconId: Int? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var cost: String? = null,
        var costBreakdown: String? = null,
        var notes: String? = null
    ) : ListData

    override fun bind(data: Model) {
        // Visibility is set on both branches because a recycled holder would otherwise keep the
        // previous row's icon state.
        data.iconId?.let { iconId ->
            binding.itemUnlinkedSubLineItemImg.visibility = View.VISIBLE
            binding.itemUnlinkedSubLineItemImg.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, iconId)
            )
        } ?: run {
            binding.itemUnlinkedSubLineItemImg.visibility = View.GONE
        }
        ViewInstrumentation.setTextSafely(binding.itemUnlinkedSubLineItemTxtTitle, data.title)
        ViewInstrumentation.setTextSafely(binding.itemUnlinkedSubLineItemTxtSubtitle, data.subtitle)
        ViewInstrumentation.setTextSafely(binding.itemUnlinkedSubLineItemTxtCost, data.cost)
        ViewInstrumentation.setTextSafely(binding.itemUnlinkedSubLineItemTxtCostBreakdown, data.costBreakdown)
        // Null or empty notes collapse the notes view so it takes no space; the text is still
        // passed on below.
        binding.itemUnlinkedSubLineItemTxtNotes.visibility =
            if (!data.notes.isNullOrEmpty()) View.VISIBLE else View.GONE
        ViewInstrumentation.setTextSafely(binding.itemUnlinkedSubLineItemTxtNotes, data.notes)
    }
}
