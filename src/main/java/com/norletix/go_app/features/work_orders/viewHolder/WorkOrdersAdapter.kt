/*
 * Shows work orders in a searchable list, inflating one ItemWorkOrderBinding per row and binding
 * it with the adapter's fixed contact, account and title settings.
 */
package com.norletix.go_app.features.work_orders.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.databinding.ItemWorkOrderBinding
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.views.dialog.search.SearchableAdapter

class WorkOrdersAdapter(private val account: Account?, private val contactId: Int?, private val showVehicleAsTitle: Boolean, private val clickListener: (workOrder: WorkOrder) -> Unit)
    : SearchableAdapter<WorkOrder, WorkOrderViewHolder>(WorkOrderDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkOrderViewHolder {
        // The row is not attached to parent here, because the RecyclerView attaches it itself.
        val binding = ItemWorkOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkOrderViewHolder, position: Int) {
        val workOrder = getItem(position)
        // A null account hides cost information, and null work orders passed back from the row
        // callback never reach clickListener.
        holder.bind(workOrder, contactId, canViewCostInformation = account?.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION) ?: false, showVehicleAsTitle, account?.currencySymbol) { it?.let(clickListener) }
    }
}
