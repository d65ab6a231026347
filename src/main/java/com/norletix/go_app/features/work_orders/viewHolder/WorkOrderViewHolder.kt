/*
 * Fills one work order row in a plain list and calls back with the work order when the row is
 * tapped. bind takes its inputs as parameters, sets each view and hands the status tint, line item
 * summary and assignee label to private helpers, so a recycled holder is redrawn by calling bind
 * again. Completed and incomplete orders have separate status blocks; bind shows one, and
 * setStatus writes and tints only that one.
 */
package com.norletix.go_app.features.work_orders.viewHolder

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.services.ColorService

class WorkOrderViewHolder(private val binding: ItemWorkOrderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * clickListener is kept only in the row's click lambda, which skips the call when workOrder is
     * null.
     */
    fun bind(workOrder: WorkOrder?, contactId: Int?, canViewCostInformation: Boolean, showVehicleAsTitle: Boolean, currencySymbol: String?, clickListener: ((WorkOrder?) -> Unit)) {
        // Progress shows only while the order has a current working labor item for contactId.
        binding.itemWorkOrderLlProgress.isVisible =
            workOrder?.currentWorkingLaborItem(contactId) != null

        binding.itemWorkOrderTxtTitle.text = if (showVehicleAsTitle) {
            workOrder?.vehicleName
        } else {
            binding.root.context.getString(
                R.string.fragment_work_orders_list_work_order_number_format, workOrder?.number
            )
        }

        // A null work order counts as incomplete, so the incomplete block is shown.
        val isComplete = workOrder?.completed ?: false
        binding.itemWorkOrderClCompleted.visibility =
            if (isComplete) View.VISIBLE else View.INVISIBLE
        binding.itemWorkOrderClIncomplete.visibility =
            if (isComplete) View.INVISIBLE else View.VISIBLE
        setStatus(
            isComplete, workOrder?.workOrderStatusColor, workOrder?.workOrderStatusName
        )
        // Hidden amounts use INVISIBLE so the layout keeps their space; the text is still filled
        // in below.
        binding.itemWorkOrderTxtCompletedTotalAmount.visibility =
            if (canViewCostInformation) View.VISIBLE else View.INVISIBLE
        binding.itemWorkOrderTxtIncompleteTotalAmount.visibility =
            if (canViewCostInformation) View.VISIBLE else View.INVISIBLE
        val amount = (workOrder?.totalAmount ?: 0.0).formatCurrency(currencySymbol)
        binding.itemWorkOrderTxtCompletedTotalAmount.text = amount
        binding.itemWorkOrderTxtIncompleteTotalAmount.text = amount

        // A vehicle title moves the order number into the subtitle beside the issue date;
        // otherwise the subtitle is only the date, null when issuedAt is null.
        binding.itemWorkOrderTxtSubtitle.text = if (showVehicleAsTitle) {
            binding.root.context.getString(
                R.string.fragment_work_orders_list_work_order_number_date_format,
                workOrder?.number,
                workOrder?.issuedAt?.parseYearMonthDay()?.formatToMonthDayYear()
            )
        } else {
            workOrder?.issuedAt?.parseYearMonthDay()?.formatToMonthDayYear()
        }

        setWorkOrderLineItems(workOrder?.workOrderLineItems)
        setAssigned(
            workOrder?.contactImageUrl,
            workOrder?.contactName,
            workOrder?.vendorName
        )

        binding.root.setOnClickListener {
            workOrder?.let { clickListener(it) }
        }
    }

    /**
     * The label is the contact, or the unassigned string, followed by " · vendor" when a vendor is
     * present.
     */
    private fun setAssigned(contactUrl: String?, contactName: String?, vendorName: String?) {
        val contactName = contactName ?: binding.root.context.getString(R.string.filterable_list_unassigned)
        val vendorName = if (vendorName == null) "" else " \u00B7 $vendorName"
        val name = "$contactName$vendorName"
        binding.itemWorkOrderTxtAssigned.text = name
        binding.itemWorkOrderImgAssigned.setProfilePhoto(contactUrl)
    }

    /**
     * ColorService turns the status color string into a color resource, which tints only the
     * visible block's icon.
     */
    private fun setStatus(completed: Boolean, color: String?, status: String?) {
        if (completed) {
            binding.itemWorkOrderTxtCompletedStatus.text = status
        } else {
            binding.itemWorkOrderTxtIncompleteStatus.text = status
        }

        val colorService = ColorService()
        val colorRes = colorService.statusColor(color)
        val context = binding.root.context
        context?.let {
            val imageView = if (completed) binding.itemWorkOrderImgCompleted else binding.itemWorkOrderImgIncomplete
            val tint = ContextCompat.getColor(it, colorRes)
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(tint))
        }

    }

    /**
     * Null or empty lists hide the section; non-null names are joined by " · ", so names A, null,
     * B read "A · B".
     */
    private fun setWorkOrderLineItems(lineItems: List<WorkOrderLineItem>?) {
        if (lineItems != null) {
            binding.itemWorkOrderClLineItems.visibility =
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
            binding.itemWorkOrderTxtLineItems.text = itemsString
        } else {
            binding.itemWorkOrderClLineItems.visibility = View.GONE
        }
    }
}
