/*
 * Builds the rows of the line item form list. Each ListData model picks a layout id, and that id
 * comes back as the view type from which a matching binding and view holder are created. Most
 * holders receive the fragment so row interactions reach it; the section header, schedule and
 * spacer rows are built from their binding alone.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemButtonBinding
import com.norletix.go_app.databinding.ItemDropdownBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemLineItemFormHeaderBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemWorkOrderLineItemFormScheduleBinding
import com.norletix.go_app.databinding.ItemWorkOrderLineItemFormSubLineItemBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.DropdownViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder

/**
 * The one areItemsTheSame function is passed for both comparison parameters of the base adapter,
 * so whatever check it performs also serves as the second comparison.
 */
class LineItemAdapter(
    areItemsTheSame: (a: ListData, b: ListData) -> Boolean, private val fragment: WorkOrderLineItemDetailsFormFragment
) : ListItemRecyclerViewAdapter<ListData>(areItemsTheSame, areItemsTheSame) {
    /**
     * Selects the row layout by the model's runtime type and ignores position. Checks run top to
     * bottom, so a model matching several types gets the first listed layout, and any other
     * ListData falls through to item_form.
     */
    override fun getLayoutId(position: Int, obj: ListData): Int {
        return when (obj) {
            is ButtonViewHolder.Model -> R.layout.item_button
            is FormInlineViewHolder.Model -> R.layout.item_form_inline
            is SectionHeaderViewHolder.Model -> R.layout.item_section_header
            is LineItemFormHeaderViewHolder.Model -> R.layout.item_line_item_form_header
            is WorkOrderLineItemFormScheduleViewHolder.Model -> R.layout.item_work_order_line_item_form_schedule
            is WorkOrderLineItemDetailsSubLineItemViewHolder.Model -> R.layout.item_work_order_line_item_form_sub_line_item
            is ResolvedIssuesViewHolder.Model -> R.layout.item_resolved_issues
            is SpacerViewHolder.Model -> R.layout.spacer
            is DropdownViewHolder.Model -> R.layout.item_dropdown
            else -> R.layout.item_form
        }
    }

    /**
     * viewType is expected to be one of the layout ids returned by getLayoutId, and each branch
     * here must match a branch there. A layout id added only in getLayoutId would reach the else
     * branch below and get a form row inflated from item_form instead of its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_button -> {
                // Each branch inflates with the parent so the row gets its layout params, but with
                // attachToParent false because RecyclerView attaches the view itself.
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemButtonBinding = ItemButtonBinding.inflate(layoutInflater, parent, false)
                ButtonViewHolder(itemButtonBinding, fragment)
            }
            R.layout.item_dropdown -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemDropdownBinding = ItemDropdownBinding.inflate(layoutInflater, parent, false)
                DropdownViewHolder(itemDropdownBinding, fragment)
            }
            R.layout.item_form_inline -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemFormInlineBinding = ItemFormInlineBinding.inflate(layoutInflater, parent, false)
                FormInlineViewHolder(itemFormInlineBinding, fragment)
            }
            R.layout.item_line_item_form_header -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemLineItemFormHeaderBinding = ItemLineItemFormHeaderBinding.inflate(layoutInflater, parent, false)
                LineItemFormHeaderViewHolder(itemLineItemFormHeaderBinding, fragment)
            }
            R.layout.item_resolved_issues -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemResolvedIssuesBinding = ItemResolvedIssuesBinding.inflate(layoutInflater, parent, false)
                // This holder takes the fragment through its named formListener parameter, not in
                // second position like the others.
                ResolvedIssuesViewHolder(itemResolvedIssuesBinding, formListener = fragment)
            }
            R.layout.item_section_header -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemSectionHeaderBinding = ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                SectionHeaderViewHolder(itemSectionHeaderBinding)
            }
            R.layout.item_work_order_line_item_form_schedule -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemSheduleBinding = ItemWorkOrderLineItemFormScheduleBinding.inflate(layoutInflater, parent, false)
                WorkOrderLineItemFormScheduleViewHolder(itemSheduleBinding)
            }
            R.layout.item_work_order_line_item_form_sub_line_item -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemSubLineItemBinding = ItemWorkOrderLineItemFormSubLineItemBinding.inflate(layoutInflater, parent, false)
                WorkOrderLineItemDetailsSubLineItemViewHolder(itemSubLineItemBinding, fragment)
            }
            R.layout.spacer -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val spacerBinding = SpacerBinding.inflate(layoutInflater, parent, false)
                SpacerViewHolder(spacerBinding)
            }
            else -> {
                // Fallback matching the else branch of getLayoutId: item_form and any unmatched
                // view type both produce a FormViewHolder wired to the fragment.
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemFormBinding.inflate(layoutInflater, parent, false)
                FormViewHolder(binding, fragment)
            }
        }
    }
}
