/*
 * Binds a single sub-line item row: an optional icon, a title, a cost, and two optional texts, the
 * cost breakdown and the notes. Each optional text view is hidden when its value is null or empty,
 * yet its text is still passed to setTextSafely either way.
 */
package com.norletix.go_app.features.work_orders.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go_app.databinding.ItemSubLineItemBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SubLineItemViewHolder(
    private val binding: ItemSubLineItemBinding,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SubLineItemViewHolder.Model> {
    /**
     * The fields are var, so a Model can change after it is built, but a change shows in the view
     * only on the next bind.
     */
    data class Model(
        var iconId: Int?,
        var title: String?,
        var costBreakdown: String?,
        var notes: String?,
        var cost: String,
    ) : ListData

    @Suppress("ComplexCondition")
    override fun bind(data: Model) {
        binding.apply {
            data.iconId?.let {
                itemSubLineItemImg.visibility = View.VISIBLE
                itemSubLineItemImg.setImageDrawable(ContextCompat.getDrawable(root.context, it))
            } ?: itemSubLineItemImg.apply {
                visibility = View.GONE
            }
            ViewInstrumentation.setTextSafely(itemSubLineItemTxtTitle, data.title)
            ViewInstrumentation.setTextSafely(itemSubLineItemTxtCost, data.cost)
            // The test covers empty as well as null, so an empty string hides the view. Title and
            // cost get no such check.
            itemSubLineItemTxtCostBreakdown.visibility = if (data.costBreakdown.isNullOrEmpty()) View.GONE else View.VISIBLE
            ViewInstrumentation.setTextSafely(itemSubLineItemTxtCostBreakdown, data.costBreakdown)
            itemSubLineItemTxtNotes.visibility = if (data.notes.isNullOrEmpty()) View.GONE else View.VISIBLE
            ViewInstrumentation.setTextSafely(itemSubLineItemTxtNotes, data.notes)
        }
    }
}
