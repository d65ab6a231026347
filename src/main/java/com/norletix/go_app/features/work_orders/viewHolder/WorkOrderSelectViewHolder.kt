/*
 * Fills one selectable work order row in a select list from a Model and reports taps through
 * listeners. bind sets each view from the Model and hands the status tint, line item summary and
 * assignee label to private helpers, so a recycled holder is redrawn by calling bind again.
 * Completed and incomplete orders have separate status blocks; bind shows one, and setStatus
 * writes and tints only that one. Selection comes in through Model.selected and goes out through
 * onItemSelected with the adapter position.
 */
package com.norletix.go_app.features.work_orders.viewHolder

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSelectWorkOrderBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.extensions.parseYearMonthDay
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
) :
    SelectViewHolder(binding.root, clickListener), ListItemRecyclerViewAdapter.Binder<WorkOrderSelectViewHolder.Model> {
    /**
     * The progress strip shows only while currentWorkingLaborItem finds an item for the given
     * contactId; a null work order hides it.
     */
    override fun bind(data: Model) {
        binding.itemSelectWorkOrderLlProgress.isVisible =
            data.workOrder?.currentWorkingLaborItem(data.contactId) != null

        binding.itemSelectWorkOrderTxtTitle.text = if (data.showVehicleAsTitle) {
            data.workOrder?.vehicleName
        } else {
            binding.root.context.getString(
                R.string.fragment_work_orders_list_work_order_number_format, data.workOrder?.number
            )
        }

        val isComplete = data.workOrder?.completed ?: false
        binding.itemSelectWorkOrderClCompleted.visibility =
            if (isComplete) View.VISIBLE else View.INVISIBLE
        binding.itemSelectWorkOrderClIncomplete.visibility =
            if (isComplete) View.INVISIBLE else View.VISIBLE
        setStatus(
            isComplete, data.workOrder?.workOrderStatusColor, data.workOrder?.workOrderStatusName
        )

        // INVISIBLE rather than GONE keeps the amount's space in the layout when cost information
        // is hidden.
        binding.itemSelectWorkOrderTxtCompletedTotalAmount.visibility =
            if (data.canViewCostInformation) View.VISIBLE else View.INVISIBLE
        binding.itemSelectWorkOrderTxtIncompleteTotalAmount.visibility =
            if (data.canViewCostInformation) View.VISIBLE else View.INVISIBLE
        // Both amount views get the same text, so whichever status block is visible shows it; a
        // missing total is formatted as 0.0.
        val amount = (data.workOrder?.totalAmount ?: 0.0).formatCurrency(data.currencySymbol)
        binding.itemSelectWorkOrderTxtCompletedTotalAmount.text = amount
        binding.itemSelectWorkOrderTxtIncompleteTotalAmount.text = amount

        // With the vehicle as title, the order number moves into the subtitle next to the issue
        // date; otherwise the subtitle is the date alone, null when issuedAt is null.
        binding.itemSelectWorkOrderTxtSubtitle.text = if (data.showVehicleAsTitle) {
            binding.root.context.getString(
                R.string.fragment_work_orders_list_work_order_number_date_format,
                data.workOrder?.number,
                data.workOrder?.issuedAt?.parseYearMonthDay()?.formatToMonthDayYear()
            )
        } else {
            data.workOrder?.issuedAt?.parseYearMonthDay()?.formatToMonthDayYear()
        }

        setWorkOrderLineItems(data.workOrder?.workOrderLineItems)
        setAssigned(
            data.workOrder?.contactImageUrl,
            data.workOrder?.contactName,
            data.workOrder?.vendorName
        )

        binding.itemSelectWorkOrderRbtn.isChecked = data.selected

        // The radio button reports its own checked state after the click, while a tap on the rest
        // of the row always reports true; both pass the current adapterPosition.
        binding.itemSelectWorkOrderRbtn.setOnClickListener {
            listener?.onItemSelected(binding.itemSelectWorkOrderRbtn.isChecked, adapterPosition)
        }

        binding.root.setOnClickListener {
            clickListener?.onItemSelected(true, adapterPosition)
        }
    }

    /**
     * Joins the contact and vendor with a middle dot, e.g. both present give "contact · vendor",
     * no vendor gives the contact alone, and no contact falls back to the unassigned string.
     */
    private fun setAssigned(contactUrl: String?, contactName: String?, vendorName: String?) {
        val contactName = contactName ?: binding.root.context.getString(R.string.filterable_list_unassigned)
        val vendorName = if (vendorName == null) "" else " \u00B7 $vendorName"
        val name = "$contactName$vendorName"
        binding.itemSelectWorkOrderTxtAssigned.text = name
        binding.itemSelectWorkOrderImgAssigned.setProfilePhoto(contactUrl)
    }

    /**
     * statusColor turns the color string into a color resource, which is resolved against the
     * row's context and tints only the visible block's icon.
     */
    private fun setStatus(completed: Boolean, color: String?, status: String?) {
        if (completed) {
            binding.itemSelectWorkOrderTxtCompletedStatus.text = status
        } else {
            binding.itemSelectWorkOrderTxtIncompleteStatus.text = status
        }

        val colorService = ColorService()
        val colorRes = colorService.statusColor(color)
        val context = binding.root.context
        context?.let {
            val imageView = if (completed) binding.itemSelectWorkOrderImgCompleted else binding.itemSelectWorkOrderImgIncomplete
            val tint = ContextCompat.getColor(it, colorRes)
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tint))
        }

    }

    /**
     * Null or empty lists hide the section; otherwise non-null names are joined by " · ", so names
     * A, null, B give "A · B", and a list whose names are all null stays visible with empty text.
     */
    private fun setWorkOrderLineItems(lineItems: List<WorkOrderLineItem>?) {
        if (lineItems != null) {
            binding.itemSelectWorkOrderClLineItems.visibility =
                if (lineItems.isNotEmpty()) View.VISIBLE else View.GONE
            var itemsString = ""
            lineItems.forEach { item ->
                item.itemName?.let {
                    if (itemsString.isNotEmpty()) {
                        itemsString += " \u00B7 $it"
                    } else {
                        itemsString = it
                    }
                }
            }
            binding.itemSelectWorkOrderTxtLineItems.text = itemsString
        } else {
            binding.itemSelectWorkOrderClLineItems.visibility = View.GONE
        }
    }

    /**
     * Row data for bind: contactId picks the labor item shown as in progress, selected sets the
     * radio button, and currencySymbol goes to formatCurrency.
     */
    data class Model(
        val workOrder: WorkOrder?,
        val contactId: Int?,
        val canViewCostInformation: Boolean,
        val showVehicleAsTitle: Boolean,
        val currencySymbol: String?,
        val selected: Boolean
    ) : ListData
}
