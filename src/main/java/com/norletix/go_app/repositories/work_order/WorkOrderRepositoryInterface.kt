/*
 * Declares the work-order data operations that callers depend on: reading, saving and copying work
 * orders, counts, selectable and paged listings, line-item linking and updating, and watching.
 * Suspend members return a single result, while the listing members return LiveData or paged
 * listings instead.
 */
package com.norletix.go_app.repositories.work_order

import androidx.lifecycle.LiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

interface WorkOrderRepositoryInterface {
    suspend fun getWorkOrder(workOrder: WorkOrder): WorkOrder
    suspend fun getWorkOrderCounts(): Counts
    suspend fun updateWorkOrder(workOrder: WorkOrder): WorkOrder
    fun getSelectableItems(
            queryMap: Map<String, String>,
            page: String): LiveData<NetworkState<PaginateResponse<Selectable>>>
    /**
     * Only filter is required; vehicleId and userContactId default to null and isCompleted
     * defaults to false.
     */
    fun getWorkOrders(
            vehicleId: Int? = null,
            userContactId: Int? = null,
            isCompleted: Boolean = false,
            filter: Filter
                      ): RemotePagedListing<WorkOrder>
    suspend fun copyWorkOrder(workOrder: WorkOrder): WorkOrder
    suspend fun stopInProgress()
    suspend fun saveWorkOrder(
            workOrder: WorkOrder,
            vehicle: Vehicle?,
            isNewEntry: Boolean
                             ): WorkOrder
    /**
     * Links one sub line item using a single request object; linkSubLineItems below sends a batch
     * request against a line item instead.
     */
    suspend fun linkSubLineItem(
            workOrderId: Int,
            subLineItemId: Int,
            linkSubLineItemRequest: LinkSubLineItemRequest)

    suspend fun linkSubLineItems(
            workOrderId: Int,
            workOrderLineItemId: Int,
            request: LinkSubLineItemsRequest)

    /**
     * Line items are addressed by Id rather than Int, unlike the work order.
     */
    suspend fun updateLineItem(
            workOrderId: Int,
            workOrderLineItemId: Id,
            workOrderLineItem: WorkOrderLineItem)

    /**
     * Takes the same arguments as updateLineItem.
     */
    suspend fun updateCategorization(
            workOrderId: Int,
            workOrderLineItemId: Id,
            workOrderLineItem: WorkOrderLineItem)
    suspend fun unwatch(watchableId: Int)
    suspend fun watch(watchableId: Int)
    /**
     * Unlike watch and unwatch, this is not suspend and returns a paged listing of contacts.
     */
    fun getWatchers(watchableId: Int): RemotePagedListing<Contact>

}
