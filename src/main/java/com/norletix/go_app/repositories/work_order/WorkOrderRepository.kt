/*
 * Turns work-order operations into calls on two WorkOrderApi instances and a LaborTimeEntryApi.
 * Listing calls build a query map of ransack-style "q[...]" keys, hand it to a data source
 * factory, and wrap the resulting LiveData paged list with a network state that follows the
 * factory's current data source. Saving rewrites the passed work order in place: picked objects
 * become id fields and nested lists become "Attributes" fields before create or update. Partial
 * updates of a line item or work order go through the instance injected under the name
 * "work_order_api_ignore_null"; everything else uses the default api.
 */
package com.norletix.go_app.repositories.work_order

import javax.inject.Named

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.LaborTimeEntryApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.api.request.LinkSubLineItemRequest
import com.norletix.go_app.api.request.LinkSubLineItemsRequest
import com.norletix.go_app.api.request.toUpdateCategorizationRequest
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.data_source.work_order.WorkOrderDataSourceFactory
import com.norletix.go_app.data_source.work_order.WorkOrderQuery
import com.norletix.go_app.data_source.work_order.watchers.WorkOrderWatchersDataSourceFactory
import com.norletix.go_app.extensions.sanitizeImageURLs
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.notifications.toAttributes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.associatedIssues
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.repositories.Searchable
import com.norletix.go_app.repositories.SearchableRepository
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.WatchableRepository
import kotlinx.coroutines.flow.Flow
import org.jetbrains.anko.doAsync
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WorkOrderRepository @Inject constructor(
    private val api: WorkOrderApi,
    @Named("work_order_api_ignore_null") private val ignoreNullsApi: WorkOrderApi,
    private val laborTimeEntryApi: LaborTimeEntryApi,
) : SearchableRepository<WorkOrder>, SelectableRepository, WatchableRepository,
    WorkOrderRepositoryInterface,
    Searchable<WorkOrderQuery, Flow<PagingData<WorkOrder>>> {

    /**
     * Built once from the default api; the Flow-based search below only forwards to it.
     */
    private val workOrderSearch = WorkOrderSearch(api)

    override fun search(query: WorkOrderQuery): Flow<PagingData<WorkOrder>> {
        return workOrderSearch.search(query)
    }

    /**
     * One text term is matched against the number, vehicle name and contact name. For example,
     * "truck" with vehicleId 7 gives the map
     * {q[number_string_or_vehicle_name_or_contact_name_cont]=truck, q[vehicle_id_eq]=7}.
     */
    override fun search(query: String, vehicleId: Int?): RemotePagedListing<WorkOrder> {
        val queryMap = mutableMapOf(
            "q[number_string_or_vehicle_name_or_contact_name_cont]" to query
        )
        if (vehicleId != null) queryMap["q[vehicle_id_eq]"] = vehicleId.toString()
        return query(queryMap)
    }

    /**
     * The completed flag is always present, so every listing is either completed or open work
     * orders. For example, vehicleId 3, not completed and Filter.ASSIGNED gives
     * {q[vehicle_id_eq]=3, q[work_order_status_completed_eq]=0, q[contact_id_null]=0}.
     */
    private fun buildQueryMap(
        vehicleId: Int?,
        userContactId: Int?,
        isCompleted: Boolean,
        filter: Filter
    ): MutableMap<String, String> {
        // Add URL params to query map
        val queryMap = mutableMapOf<String, String>()
        if (vehicleId != null) {
            queryMap["q[vehicle_id_eq]"] = vehicleId.toString()
        }
        queryMap["q[work_order_status_completed_eq]"] = if (isCompleted) "1" else "0"

        // Apply appropriate filter parameters
        when (filter) {
            Filter.MINE -> {
                // MINE with a null contact id adds nothing, so it lists the same orders as a
                // filter with no extra key.
                if (userContactId != null) {
                    // One contact id is tested against the work order's contact, the contacts
                    // assigned to its issues, and the item ids of its sub-line items.
                    queryMap["q[contact_id_or_issues_issue_assignments_contact_id_or_work_order_sub_line_items_item_id_eq]"] = userContactId.toString()
                }
            }

            Filter.UNASSIGNED -> queryMap["q[contact_id_null]"] = "1"
            Filter.ASSIGNED -> queryMap["q[contact_id_null]"] = "0"
            Filter.WATCHING -> queryMap["is_watched_by_me"] = "1"
            else -> {}
        }
        return queryMap
    }

    /**
     * Every call creates a new factory, so each returned listing pages on its own and shares no
     * state with earlier listings.
     */
    private fun query(queryMap: MutableMap<String, String>): RemotePagedListing<WorkOrder> {
        val dataSourceFactory = WorkOrderDataSourceFactory(queryMap, api)
        // switchMap re-subscribes whenever the factory publishes a new data source, so the state
        // follows the source that is currently loading.
        val networkState =
            dataSourceFactory.dataSourceSet.switchMap { baseDataSource -> baseDataSource.networkStateChanged }

        // Pages of 10 with no placeholders; the first load also asks for 10 rather than a larger
        // block.
        val pagingConfig: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(
                false
            )
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        val data = LivePagedListBuilder(dataSourceFactory, pagingConfig).build()

        return RemotePagedListing(data, networkState)
    }

    /**
     * The id must be an Int at runtime; the cast throws before any request is made otherwise.
     */
    override suspend fun copyWorkOrder(workOrder: WorkOrder): WorkOrder = api.copy(workOrder.id as Int)

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Callers see Loading at once; the result arrives later through postValue from the
        // background block.
        val liveData: MutableLiveData<NetworkState<PaginateResponse<Selectable>>> =
            MutableLiveData(NetworkState.Loading())

        // Any exception thrown while requesting or parsing is reported as an Error with no error
        // body.
        doAsync(exceptionHandler = { liveData.postValue(NetworkState.Error(null)) }) {
            // execute() blocks, which is why it runs inside doAsync; the page size is fixed at
            // "10".
            val response = api.query(queryMap, page, "10").execute()
            // A successful response with no body is treated as an empty page.
            val list = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            // A missing page header counts as page 1, and missing total pages counts as 1, so
            // there are no more pages. Page 2 of 5 gives true, and 5 of 5 gives false. A
            // non-numeric header throws inside the background block, and an error state is posted.
            val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
            val hasMorePages = currentPage < (response.headers()["x-pagination-total-pages"]?.toInt()
                ?: 1)
            // A non-2xx response posts its error body, and the page numbers worked out above go
            // unused in that case.
            liveData.postValue(
                if (
                    response.isSuccessful
                ) NetworkState.Success(
                    PaginateResponse(
                        pageNumber = currentPage,
                        data = list,
                        hasMoreResults = hasMorePages
                    )
                ) else NetworkState.Error(errorBody)
            )
        }
        return liveData
    }

    /**
     * Uses the same paging setup as query(), with a data source that loads the watchers of one
     * work order.
     */
    override fun getWatchers(watchableId: Int): RemotePagedListing<Contact> {
        val dataSourceFactory = WorkOrderWatchersDataSourceFactory(
            workOrderId = watchableId, workOrderApi = api
        )
        val networkState =
            dataSourceFactory.dataSourceSet.switchMap { baseDataSource -> baseDataSource.networkStateChanged }

        val pagingConfig: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()


        val data = LivePagedListBuilder(dataSourceFactory, pagingConfig).build()
        return RemotePagedListing(data, networkState)
    }

    /**
     * Like copyWorkOrder, this needs an Int id or the cast throws.
     */
    override suspend fun getWorkOrder(workOrder: WorkOrder): WorkOrder = api.get(workOrder.id as Int)

    override suspend fun getWorkOrderCounts(): Counts = api.getCounts()

    override fun getWorkOrders(
        vehicleId: Int?, userContactId: Int?, isCompleted: Boolean, filter: Filter
    ): RemotePagedListing<WorkOrder> {
        val queryMap = buildQueryMap(
            vehicleId = vehicleId,
            userContactId = userContactId,
            isCompleted = isCompleted,
            filter = filter,
        )
        return query(queryMap)
    }

    override suspend fun linkSubLineItem(
        workOrderId: Int, subLineItemId: Int, linkSubLineItemRequest: LinkSubLineItemRequest
    ) {
        api.linkSubLineItem(
            workOrderId = workOrderId,
            subLineItemId = subLineItemId,
            linkSubLineItemRequest = linkSubLineItemRequest
        )
    }

    override suspend fun linkSubLineItems(
        workOrderId: Int,
        workOrderLineItemId: Int,
        request: LinkSubLineItemsRequest
    ) {
        api.linkSubLineItems(workOrderId, workOrderLineItemId, request)
    }

    /**
     * Mutates workOrder and its nested items in place, so callers that keep the object see the
     * rewritten fields after the call.
     */
    override suspend fun saveWorkOrder(
        workOrder: WorkOrder,
        vehicle: Vehicle?,
        isNewEntry: Boolean
    ): WorkOrder {

        // Issues without an id are dropped, and the set removes duplicate ids.
        workOrder.issueIds = workOrder.associatedIssues.mapNotNull { it.id }.toSet()
        // When labels is null, labelIds keeps whatever value it already had.
        workOrder.labels?.let { labels ->
            workOrder.labelIds = labels.mapNotNull { it.id?.toInt() }.toList()
        }

        workOrder.workOrderLineItems?.forEach { lineItem ->
            lineItem.type = WorkOrderLineItem.Type.SERVICE_TASK.type
            lineItem.subtasks.forEach { it.type = WorkOrderLineItem.Type.SERVICE_TASK.type }
            // Selected VMRS objects become plain ids; a cleared selection writes a null id.
            lineItem.vmrsReasonForRepairId = lineItem.vmrsReasonForRepair?.id
            lineItem.vmrsSystemGroupId = lineItem.vmrsSystemGroup?.id
            lineItem.vmrsSystemId = lineItem.vmrsSystem?.id
            lineItem.vmrsAssemblyId = lineItem.vmrsAssembly?.id
            lineItem.vmrsComponentId = lineItem.vmrsComponent?.id
            lineItem.issueIds = lineItem.issues?.mapNotNull { it.id }?.toSet() ?: emptySet()
            val workOrderLabors: ArrayList<WorkOrderSubLineItem> = arrayListOf()
            val workOrderParts: ArrayList<WorkOrderSubLineItem> = arrayListOf()
            lineItem.workOrderSubLineItems?.forEach { subLineItem ->
                subLineItem.linkLineItem(null)
                subLineItem.workOrderLineItemId = lineItem.id
                subLineItem.laborTimeEntriesAttributes = subLineItem.laborTimeEntries
                // Items of any other type are left out of both lists, so they are not sent under
                // this line item.
                when (subLineItem.type()) {
                    WorkOrderSubLineItem.ItemType.CONTACT -> {
                        subLineItem.type = WorkOrderSubLineItem.Type.WorkOrderLaborLineItem.value
                        workOrderLabors.add(subLineItem)
                    }

                    WorkOrderSubLineItem.ItemType.PART -> {
                        subLineItem.type = WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value
                        workOrderParts.add(subLineItem)
                    }

                    else -> {}
                }
            }
            lineItem.workOrderLaborLineItemsAttributes = workOrderLabors
            lineItem.workOrderPartLineItemsAttributes = workOrderParts
        }

        // Top-level sub-line items get the same type mapping but are not unlinked or sorted; they
        // are sent as given in workOrderSubLineItemsAttributes below.
        workOrder.workOrderSubLineItems?.forEach { subLineItem ->
            subLineItem.laborTimeEntriesAttributes = subLineItem.laborTimeEntries
            when (subLineItem.type()) {
                WorkOrderSubLineItem.ItemType.CONTACT -> subLineItem.type =
                    WorkOrderSubLineItem.Type.WorkOrderLaborLineItem.value

                WorkOrderSubLineItem.ItemType.PART -> subLineItem.type =
                    WorkOrderSubLineItem.Type.WorkOrderPartLineItem.value

                else -> {}
            }
        }

        // Subtasks are never sent as top-level roots. An existing parent P with subtasks S1 and S2
        // gives [P, S1, S2]. A new parent L with child C gives only [L], with L.subtasks set to
        // [copy of C]. If workOrderLineItems is null, the result is null.
        workOrder.workOrderLineItemsAttributes =
            workOrder.workOrderLineItems?.filter { !it.isSubtask }?.flatMap { lineItem ->
                if (lineItem.id is Id.LocalId) {
                    // New line items carry copies of their subtasks
                    lineItem.subtasks.clear()
                    lineItem.subtasks.addAll(
                        workOrder.workOrderLineItems?.filter { it.parentTaskId == lineItem.id }
                            ?.map { it.copy() } ?: emptyList()
                    )
                    listOf(lineItem)
                } else {
                    // Existing line items are followed by their subtasks
                    listOf(lineItem) + (workOrder.workOrderLineItems?.filter { it.parentTaskId == lineItem.id }
                        ?: emptyList())
                }
            }

        // Strips every "#", so "#12" is sent as "12".
        workOrder.number = workOrder.number?.replace("#", "")
        workOrder.commentsAttributes = workOrder.comments?.toList()
        workOrder.documentsAttributes = workOrder.documents?.toList()
        workOrder.imagesAttributes = workOrder.images?.sanitizeImageURLs()
        // Meter entries are sent as copies, so later changes to the attribute objects leave the
        // displayed entries alone.
        workOrder.meterEntryAttributes = workOrder.meterEntry?.copy()
        workOrder.startingMeterEntryAttributes = workOrder.startingMeterEntry?.copy()
        workOrder.startingSecondaryMeterEntryAttributes = workOrder.startingSecondaryMeterEntry?.copy()
        workOrder.endingMeterEntryAttributes = workOrder.endingMeterEntry?.copy()
        workOrder.endingSecondaryMeterEntryAttributes = workOrder.endingSecondaryMeterEntry?.copy()
        // An absent reminder is sent as an empty list rather than null.
        workOrder.notificationRemindersAttributes =
            listOfNotNull(workOrder.notificationReminder?.toAttributes())
        workOrder.repairPriorityClassId = workOrder.repairPriorityClass?.id
        workOrder.secondaryMeterEntryAttributes = workOrder.secondaryMeterEntry?.copy()
        workOrder.workOrderSubLineItemsAttributes = workOrder.workOrderSubLineItems?.toList()
        // A passed vehicle overrides the stored id and name; a null vehicle, or a null id or name
        // on it, keeps the current values.
        workOrder.vehicleId = vehicle?.id ?: workOrder.vehicleId
        workOrder.vehicleName = vehicle?.name ?: workOrder.vehicleName

        // Updating needs an Int id, and the cast throws otherwise; a new entry is created without
        // reading the id.
        return if (isNewEntry) {
            api.create(workOrder)
        } else {
            api.update(workOrder.id as Int, workOrder)
        }
    }

    override suspend fun stopInProgress() {
        // Sends a PUT with no arguments, so it carries no work-order or entry id.
        laborTimeEntryApi.put()
    }

    override suspend fun unwatch(watchableId: Int) {
        api.unwatch(id = watchableId)
    }

    override suspend fun updateCategorization(
        workOrderId: Int,
        workOrderLineItemId: Id,
        workOrderLineItem: WorkOrderLineItem,
    ) {
        // Copies four VMRS selections into their id fields before the request is built from the
        // line item.
        workOrderLineItem.vmrsReasonForRepairId = workOrderLineItem.vmrsReasonForRepair?.id
        workOrderLineItem.vmrsSystemId = workOrderLineItem.vmrsSystem?.id
        workOrderLineItem.vmrsAssemblyId = workOrderLineItem.vmrsAssembly?.id
        workOrderLineItem.vmrsComponentId = workOrderLineItem.vmrsComponent?.id
        // An Id without an int value throws IllegalStateException before the request is sent.
        api.updateCategorization(
            workOrderId = workOrderId,
            id = workOrderLineItemId.intValue() ?: throw IllegalStateException("invalid id"),
            updateCategorizationRequest = workOrderLineItem.toUpdateCategorizationRequest(),
        )
    }

    /**
     * Prepares the line item much as saveWorkOrder does for each of its line items, but the
     * sub-line items' own type fields are not rewritten, only sorted into labor and part lists.
     */
    override suspend fun updateLineItem(
        workOrderId: Int,
        workOrderLineItemId: Id,
        workOrderLineItem: WorkOrderLineItem,
    ) {
        // Line items are always sent as service tasks
        workOrderLineItem.type = WorkOrderLineItem.Type.SERVICE_TASK.type
        workOrderLineItem.vmrsReasonForRepairId = workOrderLineItem.vmrsReasonForRepair?.id
        workOrderLineItem.vmrsSystemId = workOrderLineItem.vmrsSystem?.id
        workOrderLineItem.vmrsAssemblyId = workOrderLineItem.vmrsAssembly?.id
        workOrderLineItem.vmrsComponentId = workOrderLineItem.vmrsComponent?.id
        val workOrderLabors: ArrayList<WorkOrderSubLineItem> = arrayListOf()
        val workOrderParts: ArrayList<WorkOrderSubLineItem> = arrayListOf()
        workOrderLineItem.workOrderSubLineItems?.forEach { subLineItem ->
            subLineItem.linkLineItem(null)
            subLineItem.workOrderLineItemId = workOrderLineItem.id
            subLineItem.laborTimeEntriesAttributes = subLineItem.laborTimeEntries
            when (subLineItem.type()) {
                WorkOrderSubLineItem.ItemType.CONTACT -> workOrderLabors.add(subLineItem)
                WorkOrderSubLineItem.ItemType.PART -> workOrderParts.add(subLineItem)
                else -> {}
            }
        }
        workOrderLineItem.workOrderLaborLineItemsAttributes = workOrderLabors
        workOrderLineItem.workOrderPartLineItemsAttributes = workOrderParts
        // A null issues list is sent as an empty set of ids.
        workOrderLineItem.issueIds =
            workOrderLineItem.issues?.mapNotNull { it.id }?.toSet() ?: emptySet()

        // Sent through the instance injected as "work_order_api_ignore_null", after the local
        // changes above are made to the passed line item.
        ignoreNullsApi.updateLineItem(
            workOrderId = workOrderId,
            id = workOrderLineItemId.intValue() ?: throw IllegalStateException("invalid id"),
            workOrderLineItem = workOrderLineItem,
        )
    }

    override suspend fun updateWorkOrder(workOrder: WorkOrder): WorkOrder {
        // A null id is sent as -1, and this path skips all of the reshaping that saveWorkOrder
        // does.
        return ignoreNullsApi.update(workOrder.id ?: -1, workOrder)
    }

    override suspend fun watch(watchableId: Int) {
        api.watch(id = watchableId)
    }
}
