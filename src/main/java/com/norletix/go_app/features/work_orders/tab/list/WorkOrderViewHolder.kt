/*
 * Binds a work order to a plain list row showing title, completion status, cost, issue date, line
 * items and assignee, and passes taps back with the work order itself. bind takes its values as
 * separate arguments and fills each view in order, handing status tint, line-item text and
 * assignee text to private helpers. The layout has a completed and an incomplete view group, and
 * only the one matching the completion flag is shown. Completion is nullable here and counts as
 * incomplete when null.
 */
package com.norletix.go_app.features.work_orders.tab.list

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderBinding
import com.norletix.go_app.extensions.formatCurrency
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.services.ColorService

class WorkOrderViewHolder(private val binding: ItemWorkOrderBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(workOrder: WorkOrder?,
             contactId: Int?,
             canViewCostInformation: Boolean,
             showVehicleAsTitle: Boolean,
             currencySymbol: String?,
             clickListener: (WorkOrder) -> Unit) {

        binding.itemWorkOrderLlProgress.visibility = when {
            // Shown only when the work order reports a labor item in progress for contactId; a
            // null work order hides the strip.
            workOrder?.currentWorkingLaborItem(contactId) != null -> View.VISIBLE
            else -> View.GONE
        }

        // A vehicle-name title pushes the number into the subtitle below; otherwise the number
        // goes into the title through the format string.
        binding.itemWorkOrderTxtTitle.text = when(showVehicleAsTitle) {
            true -> workOrder?.vehicleName
            else -> binding.root.context.getString(R.string.fragment_work_orders_list_work_order_number_format, workOrder?.number)
        }

        // Nullable. The visibility checks and setStatus both treat null as false, so an unknown
        // state shows the incomplete group.
        val completed = workOrder?.completed

        binding.itemWorkOrderClCompleted.visibility = if (completed == true) View.VISIBLE else View.INVISIBLE
        binding.itemWorkOrderClIncomplete.visibility = if (!(completed == true)) View.VISIBLE else View.INVISIBLE

        setStatus(completed, workOrder?.workOrderStatusColor, workOrder?.workOrderStatusName)

        // One visibility covers both amount views, so the visible group follows the cost
        // permission while INVISIBLE keeps their space.
        val visibility = when (canViewCostInformation) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }

        binding.itemWorkOrderTxtCompletedTotalAmount.visibility = visibility
        binding.itemWorkOrderTxtIncompleteTotalAmount.visibility = visibility

        // A missing total is shown as a formatted 0.0, and the text is set even when hidden.
        val totalAmount = workOrder?.totalAmount ?: 0.0
        val amount = totalAmount.formatCurrency(currencySymbol)
        binding.itemWorkOrderTxtCompletedTotalAmount.text = amount
        binding.itemWorkOrderTxtIncompleteTotalAmount.text = amount

        // Null when issuedAt is absent or parseYearMonthDay returns null, which leaves the
        // subtitle blank.
        val subtitle = workOrder?.issuedAt
            ?.parseYearMonthDay()
            ?.formatToMonthDayYear()

        binding.itemWorkOrderTxtSubtitle.text = when(showVehicleAsTitle) {
            true -> binding.root.context.getString(R.string.fragment_work_orders_list_work_order_number_date_format, workOrder?.number, subtitle)
            else -> subtitle
        }

        setWorkOrderLineItems(workOrder?.workOrderLineItems)

        setAssigned(workOrder?.contactImageUrl, workOrder?.contactName, workOrder?.vendorName)

        // A tap on a row bound with a null work order does nothing. Otherwise the work order
        // captured at bind time is passed to clickListener.
        binding.root.setOnClickListener {
            workOrder?.let { selectedWorkOrder ->
                clickListener(selectedWorkOrder)
            }
        }
    }

    /**
     * Only completed == true picks the completed label. In the when below, null also falls to
     * else, so the label and the tinted icon always sit in the same group.
     */
    private fun setStatus(completed: Boolean?, color: String?, name: String?) {
        val statusColor = if (completed == true) {
            binding.itemWorkOrderTxtCompletedStatus.text = name
            ColorService().statusColor(color)
        } else {
            binding.itemWorkOrderTxtIncompleteStatus.text = name
            ColorService().statusColor(color)
        }

        binding.root.context?.let { context ->
            val imageView = when (completed) {
                true -> binding.itemWorkOrderImgCompleted
                else -> binding.itemWorkOrderImgIncomplete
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
     * A null or empty list hides the group. Non-null names are joined with " · ", so Oil, null,
     * Filter gives "Oil · Filter". All-null names leave the group visible with empty text.
     */
    private fun setWorkOrderLineItems(workOrderLineItems: List<WorkOrderLineItem>?) {
        workOrderLineItems?.let { lineItems ->
            binding.itemWorkOrderClLineItems.visibility = when (lineItems.isNotEmpty()) {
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

            binding.itemWorkOrderTxtLineItems.text = names
        } ?: run {
            binding.itemWorkOrderClLineItems.visibility = View.GONE
        }
    }

    /**
     * A missing contact name falls back to the unassigned string, and a present vendor adds " · "
     * plus its name. For example, contact C with no vendor gives just "C".
     */
    private fun setAssigned(contactUrl: String?, contactName: String?, vendorName: String?) {
        val name = contactName ?: binding.root.context.getString(R.string.filterable_list_unassigned)
        val vendor = vendorName?.let { " \u00b7 ${it}"} ?: ""

        binding.itemWorkOrderTxtAssigned.text = name + vendor

        binding.itemWorkOrderImgAssigned.setProfilePhoto(contactUrl)
    }
}
