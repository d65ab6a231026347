/*
 * Lets DiffUtil match work order rows by id and treat a row as unchanged only when the old and new
 * objects are equal.
 */
package com.norletix.go_app.features.work_orders.viewHolder

import androidx.recyclerview.widget.DiffUtil

import com.norletix.go_app.models.work_order.WorkOrder

class WorkOrderDiffUtilCallback : DiffUtil.ItemCallback<WorkOrder>() {
    override fun areItemsTheSame(oldItem: WorkOrder, newItem: WorkOrder): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WorkOrder, newItem: WorkOrder): Boolean {
        return oldItem == newItem
    }
}
