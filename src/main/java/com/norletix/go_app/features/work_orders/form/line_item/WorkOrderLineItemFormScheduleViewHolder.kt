/*
 * Binds a schedule row for a line item from a Model holding three display strings: last
 * completion, repeat interval and next due date. The adapter calls bind with each Model. A missing
 * last completion shows a "never performed" string. The interval and due rows are hidden when
 * their values are absent, though their formatted text is still set.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderLineItemFormScheduleBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class WorkOrderLineItemFormScheduleViewHolder(
    private val binding: ItemWorkOrderLineItemFormScheduleBinding
) : ListItemRecyclerViewAdapter.Binder<WorkOrderLineItemFormScheduleViewHolder.Model>, RecyclerView.ViewHolder(binding.root) {

    data class Model(
        val lastCompletedAt: String?,
        val displayInterval: String?,
        val nextDueAt: String?
    ) : ListData

    /**
     * Each call sets visibility on both optional rows, so a recycled holder never keeps the state
     * of a previous item.
     */
    override fun bind(data: Model) {
        with (binding) {
            itemWorkOrderLineItemFormTxtLastCompletedValue.text =
                if (data.lastCompletedAt.isNullOrEmpty()) {
                    // Both null and "" take this fallback.
                    root.context.getString(R.string.fragment_work_order_line_item_details_form_never_performed)
                } else {
                    data.lastCompletedAt
                }
            // A null interval hides the row; text is still set when hidden.
            itemWorkOrderLineItemFormTxtScheduleEvery.visibility =
                if (data.displayInterval == null) View.GONE else View.VISIBLE
            itemWorkOrderLineItemFormTxtScheduleEvery.text =
                root.context.getString(R.string.fragment_work_order_line_item_details_form_every_format, data.displayInterval)
            // Unlike the interval row, an empty due date also hides this row. An empty interval
            // still shows, formatted with empty text.
            itemWorkOrderLineItemFormTxtScheduleDue.visibility =
                if (data.nextDueAt.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemWorkOrderLineItemFormTxtScheduleDue.text =
                root.context.getString(R.string.fragment_work_order_line_item_details_form_due_format, data.nextDueAt)
        }
    }
}
