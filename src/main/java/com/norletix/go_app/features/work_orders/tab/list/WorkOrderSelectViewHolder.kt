/*
 * Binds one work order to a selectable list row showing title, completion status, cost, issue
 * date, line items and assignee, next to a radio button. The adapter hands bind a Model, and bind
 * fills each view in turn, passing status tint, line-item text and assignee text to private
 * helpers. The layout holds a completed and an incomplete view group. Only the group matching the
 * completion flag is shown, and the status is written into that group. Selection is reported to a
 * listener by adapter position rather than by work order.
 */
package com.norletix.go_app.features.work_orders.tab.list

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSelectWorkOrderBinding
import com.norletix.go_app.extensions.formatCurrency
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class WorkOrderSelectViewHolder(
    private val binding: ItemSelectWorkOrderBinding,
    val clickListener: SelectViewHolderListener?
): SelectViewHolder(binding.root, clickListener), ListItemRecyclerViewAdapter.Binder<WorkOrderSelectViewHolder.Model> {

    /**
     * Everything one row needs. workOrder may be null, and the row still binds with empty titles,
     * a zero amount and the incomplete layout. selected sets the radio button's checked state.
     */
    data class Model(
        val workOrder: WorkOrder?,
        val contactId: Int?,
        val canViewCostInformation: Boolean,
        val showVehicleAsTitle: Boolean,
        val currencySymbol: String?,
        val selected: Boolean
    ): ListData

    override fun bind(data: Model) {
        val workOrder = data.workOrder

        binding.itemSelectWorkOrderLlProgress.visibility = when {
            // The progress strip shows only when the work order reports a labor item in progress
            // for data.contactId; a null work order hides it.
            workOrder?.currentWorkingLaborItem(data.contactId) != null -> View.VISIBLE
            else -> View.GONE
        }

        // With showVehicleAsTitle the vehicle name becomes the title and the work order number
        // moves into the subtitle below; otherwise the number is formatted into the title.
        binding.itemSelectWorkOrderTxtTitle.text = when (data.showVehicleAsTitle) {
            true -> workOrder?.vehicleName
            else -> binding.root.context.getString(R.string.fragment_work_orders_list_work_order_number_format, workOrder?.number)
        }

        // A null work order or completed flag counts as incomplete. INVISIBLE, unlike GONE, keeps
        // the hidden group's space in the layout.
        val completed: Boolean = workOrder?.completed == true
        binding.itemSelectWorkOrderClCompleted.visibility = if (completed) View.VISIBLE else View.INVISIBLE
        binding.itemSelectWorkOrderClIncomplete.visibility = if (!completed) View.VISIBLE else View.INVISIBLE

        setStatus(completed, workOrder?.workOrderStatusColor, workOrder?.workOrderStatusName)

        // Both amount views share one visibility, so whichever group is showing follows the cost
        // permission.
        val visibility = when (data.canViewCostInformation) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }

        binding.itemSelectWorkOrderTxtCompletedTotalAmount.visibility = visibility
        binding.itemSelectWorkOrderTxtIncompleteTotalAmount.visibility = visibility

        // A missing total is formatted as 0.0. The text is set even when the amount is hidden.
        val totalAmount = workOrder?.totalAmount ?: 0.0
        val amount = totalAmount.formatCurrency(data.currencySymbol)
        binding.itemSelectWorkOrderTxtCompletedTotalAmount.text = amount
        binding.itemSelectWorkOrderTxtIncompleteTotalAmount.text = amount

        // Null when issuedAt is missing or parseYearMonthDay returns null, so the subtitle can be
        // blank.
        val subtitle = workOrder?.issuedAt
            ?.parseYearMonthDay()
            ?.formatToMonthDayYear()

        binding.itemSelectWorkOrderTxtSubtitle.text = when (data.showVehicleAsTitle) {
            true -> binding.root.context.getString(R.string.fragment_work_orders_list_work_order_number_date_format, workOrder?.number, subtitle)
            else -> subtitle
        }

        setWorkOrderLineItems(workOrder?.workOrderLineItems)
        setAssigned(workOrder?.contactImageUrl, workOrder?.contactName, workOrder?.vendorName)

        // The checked state is reapplied from the model on every bind because the view is reused
        // across rows.
        binding.itemSelectWorkOrderRbtn.isChecked = data.selected
        // The button's click has already updated isChecked when this runs, so the new state is
        // reported. adapterPosition is read at click time, so it reflects moves made since bind.
        binding.itemSelectWorkOrderRbtn.setOnClickListener {
            listener?.onItemSelected(binding.itemSelectWorkOrderRbtn.isChecked, adapterPosition)
        }

        // A tap anywhere on the row always reports true, selecting rather than toggling.
        binding.root.setOnClickListener {
            clickListener?.onItemSelected(true, adapterPosition)
        }
    }

    /**
     * Writes the status name into the label of the visible group and tints that group's icon.
     * statusColor returns a color resource id, which ContextCompat.getColor resolves against the
     * row's context.
     */
    private fun setStatus(completed: Boolean, color: String?, name: String?) {
        val statusColor = if (completed) {
            binding.itemSelectWorkOrderTxtCompletedStatus.text = name
            ColorService().statusColor(color)
        } else {
            binding.itemSelectWorkOrderTxtIncompleteStatus.text = name
            ColorService().statusColor(color)
        }

        binding.root.context?.let { context ->
            val imageView = when (completed) {
                true -> binding.itemSelectWorkOrderImgCompleted
                else -> binding.itemSelectWorkOrderImgIncomplete
            }
            ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        statusColor
                    )
                )
            )
        }
    }

    /**
     * A null or empty list hides the line-item group. Otherwise non-null names are joined with a
     * middle dot, so Oil, null, Filter gives "Oil · Filter". If every name is null, the group
     * stays visible with empty text.
     */
    private fun setWorkOrderLineItems(workOrderLineItems: List<WorkOrderLineItem>?) {
        workOrderLineItems?.let { lineItems ->
            binding.itemSelectWorkOrderClLineItems.visibility = when (lineItems.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            val names = if (lineItems.isEmpty()) {
                ""
            } else {
                lineItems.fold("") { acc, lineItem ->
                    val name = lineItem.itemName

                    if (name == null) {
                        acc
                    } else {
                        if (acc.isEmpty()) {
                            name
                        } else {
                            acc + " \u00b7 " + name
                        }
                    }
                }
            }

            binding.itemSelectWorkOrderTxtLineItems.text = names
        } ?: run {
            binding.itemSelectWorkOrderClLineItems.visibility = View.GONE
        }
    }

    /**
     * With no contact name the unassigned string is used, and " · " plus the vendor is appended
     * when present. For example, no contact with vendor V gives the unassigned text followed by "
     * · V". The photo is set from contactUrl, which may be null.
     */
    private fun setAssigned(contactUrl: String?, contactName: String?, vendorName: String?) {
        val name = contactName ?: binding.root.context.getString(R.string.filterable_list_unassigned)
        val vendor = vendorName?.let { " \u00b7 ${it}"} ?: ""

        binding.itemSelectWorkOrderTxtAssigned.text = name + vendor

        binding.itemSelectWorkOrderImgAssigned.setProfilePhoto(contactUrl)
    }
}
