/*
 * Backs a paged picker of labor service tasks for a work order. It offers a None choice, the work
 * order's own line items, the most used tasks and then all tasks. loadNextPage and search post
 * triggers whose switchMap calls the repository, and the two results are merged into
 * combinedListData. There, successState builds both the row models shown and currentList, which
 * holds the selectable items at the same indexes as the rows. onItemSelected uses row positions to
 * look up currentList, records the pick and emits reloadItem updates for the old and new rows.
 */
package com.norletix.go_app.view_models.work_order.detail

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.combineAndComputeNetworkState
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineViewHolder
import com.norletix.go_app.views.list.PaginateableViewModel
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import okhttp3.ResponseBody

@StabilityInferred(parameters = 0)
class SelectLaborServiceTaskViewModel(
    private val lineItems: ArrayList<WorkOrderLineItem>,
    private val workOrderNumber: String?,
    vehicleId: Int?,
    private val serviceTaskRepository: ServiceTaskRepository
) : ViewModel(), PaginateableViewModel<Selectable> {

    /**
     * Pseudo-item for choosing no task. It has a null id and parcels as a single int that is read
     * back and ignored.
     */
    class None : Selectable {
        override fun id(): Int? = null
        override fun displayText(): String? =
            AlviVioApplication.applicationContext().getString(R.string.none_general_labor)

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
                override fun createFromParcel(source: Parcel): None = None().apply { source.readInt() }
                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * Placeholder kept in currentList where a header row is shown, so list indexes stay aligned
     * with row positions.
     */
    class SectionHeader : Selectable {
        override fun id(): Int? = null
        override fun displayText(): String? = null

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SectionHeader> =
                object : Parcelable.Creator<SectionHeader> {
                    override fun createFromParcel(source: Parcel): SectionHeader =
                        SectionHeader().apply { source.readInt() }

                    override fun newArray(size: Int): Array<SectionHeader?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Starts at 0 because loadNextPage increments before fetching, so the first request asks for
     * page 1.
     */
    override var currentPage = 0
    override var loading = false
    private var searchQuery: String? = null
    override var currentList: List<Selectable> = mutableListOf()
    override var hasMoreResults = true
    private var editableSelectedItem: Selectable? = null

    /**
     * Query for the paged list of all tasks. A null vehicleId is sent as an empty string.
     */
    private val queryMap: Map<String, String> = mapOf(
        Searchable.Query.ARCHIVED_AT_NULL.queryDefinition to "1",
        Searchable.Query.SORT.queryDefinition to "name",
        Searchable.Query.VEHICLE_ID_EQUALS.queryDefinition to (vehicleId?.toString() ?: ""),
    )

    /**
     * Query for the most used tasks, asking for usage data instead of a name sort.
     */
    private val usageQueryMap: Map<String, String> = mapOf(
        Searchable.Query.ARCHIVED_AT_NULL.queryDefinition to "1",
        Searchable.Query.INCLUDE_USAGE.queryDefinition to "true",
        Searchable.Query.VEHICLE_ID_EQUALS.queryDefinition to (vehicleId?.toString() ?: ""),
    )

    private val repoTrigger = MutableLiveData<SelectableViewModel.RepoTrigger>()
    /**
     * Each new trigger value starts a fresh repository call for that query and page.
     */
    private val repoResult = repoTrigger.switchMap { trigger ->
        serviceTaskRepository.getSelectableItems(
            trigger.queryMap,
            trigger.currentPage
        )
    }

    private val mostUsedRepoTrigger = MutableLiveData<SelectableViewModel.RepoTrigger>()
    private val mostUsedRepoResult = mostUsedRepoTrigger.switchMap { trigger ->
        if (currentPage == 1 && searchQuery.isNullOrEmpty()) {
            serviceTaskRepository.getMostUsedSelectableItems(trigger.queryMap)
        } else {
            MutableLiveData(NetworkState.Success(listOf()))
        }
    }

    /**
     * Merges both results into one paged row list. The loading, success and error builders also
     * keep the loading flag in step.
     */
    val combinedListData: LiveData<NetworkState<PaginateList<ListData>>> = combineAndComputeNetworkState(
            operationLiveData1 = mostUsedRepoResult,
            operationLiveData2 = repoResult,
            loading = { _, _ -> loadingState() },
            success = { mostUsedRepoData, repoData ->
                successState(mostUsedRepoData?.data, repoData?.data)
            },
            error = { _, errorOperation1 -> errorState(errorOperation1?.responseBody) }
        )

    private fun errorState(allErrorBody: ResponseBody?): NetworkState.Error<PaginateList<ListData>> {
        loading = false
        return NetworkState.Error(allErrorBody)
    }

    private fun loadingState(): NetworkState.Loading<PaginateList<ListData>> {
        loading = true
        return NetworkState.Loading()
    }

    private fun successState(
        mostUsedItemsData: List<Selectable>?,
        paginatedItemsData: PaginateResponse<Selectable>?
    ):
            NetworkState.Success<PaginateList<ListData>> {
        loading = false
        // A response without a page number keeps the current page.
        currentPage = paginatedItemsData?.pageNumber ?: currentPage
        // Only an explicit true allows further pages.
        hasMoreResults = paginatedItemsData?.hasMoreResults == true
        val action =
            if (currentPage == 1) Action.REPLACE else Action.APPEND
        // Mirrors the header rows built below. With 2 line items and 3 most used tasks, this holds
        // 1 + 1 + 2 + 1 + 3 + 1 = 9 entries before the paged items.
        val noneAndLineItems = mutableListOf<Selectable>()
        noneAndLineItems.add(None())
        if (lineItems.isNotEmpty()) {
            noneAndLineItems.add(SectionHeader())
            noneAndLineItems.addAll(lineItems)
        }
        noneAndLineItems.add(SectionHeader())
        noneAndLineItems.addAll(mostUsedItemsData ?: emptyList())
        noneAndLineItems.add(SectionHeader())
        // Three cases. A first page with search text holds only the results. A first page without
        // a search puts the fixed entries before the results. Later pages append to the existing
        // list.
        val updatedPageSelectableItems = if (action ==  Action.REPLACE && !searchQuery.isNullOrEmpty())
                paginatedItemsData?.data ?: emptyList()
            else
                (if (action ==  Action.REPLACE) noneAndLineItems + (paginatedItemsData?.data ?: emptyList())
                else currentList + (paginatedItemsData?.data ?: emptyList()))
        currentList = updatedPageSelectableItems.toList()
        val listData = mutableListOf<ListData>()
        // Fixed rows appear only on an unsearched first page, matching the placeholders added to
        // currentList in that same case.
        if (action ==  Action.REPLACE && searchQuery.isNullOrEmpty()) {
            val noneViewHolderModel = TwoLineViewHolder.Model(
                None().displayText(),
                null,
                selected = editableSelectedItem is None
            )
            listData.add(noneViewHolderModel)
            // The line item section, with the work order number as its header, is left out when
            // there are no line items, as in noneAndLineItems.
            if (lineItems.isNotEmpty()) {
                listData.add(
                    SectionHeaderViewHolder.Model(workOrderNumber)
                )
                lineItems.forEach {
                    val viewHolderModel = TwoLineViewHolder.Model(
                        it.displayText(),
                        it.subtitle(),
                        selected = editableSelectedItem?.id() ==  it.id()
                    )
                    listData.add(viewHolderModel)
                }
            }
            listData.add(SectionHeaderViewHolder.Model(titleResourceId = R.string.fragment_dialog_select_labor_service_task_most_used))
            mostUsedItemsData?.forEach {
                val viewHolderModel = TwoLineViewHolder.Model(
                    it.displayText(),
                    it.subtitle(),
                    selected = editableSelectedItem?.id() ==  it.id()
                )
                listData.add(viewHolderModel)
            }
            listData.add(SectionHeaderViewHolder.Model(titleResourceId = R.string.all_plain_text))
        }
        // Paged rows are added in every case, after any fixed rows.
        paginatedItemsData?.data?.forEach {
            val viewHolderModel = TwoLineViewHolder.Model(
                it.displayText(),
                it.subtitle(),
                selected = editableSelectedItem?.id() ==  it.id()
            )
            listData.add(viewHolderModel)
        }
        // The action tells the list to replace its rows or to append these to them.
        return NetworkState.Success(PaginateList(listData.toList(), action))
    }
    /**
     * Carries a single row position and model to redraw without rebuilding the list.
     */
    private val _reloadItem = MutableLiveData<SelectableViewModel.ReloadItem>()
    val reloadItem: LiveData<SelectableViewModel.ReloadItem> = _reloadItem

    private var _canCancel = MutableLiveData<Boolean>()
    val canCancel: LiveData<Boolean> = _canCancel

    fun cancel() {
        // Reports true only once something has been picked.
        _canCancel.value = editableSelectedItem != null
    }

    override fun loadNextPage() {
        currentPage += 1
        // An active search adds the name and description filter to every later page.
        val pageQueryMap = searchQuery?.let { queryMap + (Searchable.Query.SEARCHABLE_BY_NAME_DESCRIPTION.queryDefinition to it) } ?: queryMap
        repoTrigger.value = SelectableViewModel.RepoTrigger(pageQueryMap, currentPage.toString())
        // The most used trigger is posted on each page, but its switchMap fetches only for page 1.
        mostUsedRepoTrigger.value = SelectableViewModel.RepoTrigger(usageQueryMap, currentPage.toString())
    }

    fun onItemSelected(isSelected: Boolean, position: Int) {
        // Deselection events are ignored. A new pick replaces the old one.
        if (isSelected) {
            editableSelectedItem?.let {
                // The previous row is redrawn as unselected first. None is assumed at row 0. Other
                // rows are found by the selected item itself, else by the first item with the same id.
                val oldRowIndex = if (it is None) 0 else currentList.indexOfFirst { selectable -> selectable === it }.takeIf { index -> index >= 0 } ?: currentList.indexOfFirst { selectable -> selectable.id() == editableSelectedItem?.id() }
                // The old row is redrawn only when its index lies inside currentList.
                if (oldRowIndex >= 0 && oldRowIndex < currentList.size) {
                    currentList[oldRowIndex].apply {
                        val oldRowPosition = oldRowIndex
                        val oldRowModel = TwoLineViewHolder.Model(
                            title = displayText(),
                            subtitle = subtitle(),
                            selected = false
                        )
                        _reloadItem.value = SelectableViewModel.ReloadItem(oldRowPosition, oldRowModel)
                    }
                }
            }
            // An out of range position leaves editableSelectedItem unchanged.
            if (position >= 0 && position < currentList.size) {
                editableSelectedItem = null
                currentList[position].apply {
                    editableSelectedItem = this
                    val newRowPosition = position
                    val newRowModel = TwoLineViewHolder.Model(
                        title = displayText(),
                        subtitle = subtitle(),
                        selected = true
                    )
                    _reloadItem.value = SelectableViewModel.ReloadItem(newRowPosition, newRowModel)
                }
            }
        }
    }

    fun search(query: String?) {
        // Repeating the same query does nothing.
        if (searchQuery != query) {
            // Page is set to 1 directly rather than through loadNextPage, so the results replace
            // the list. A null query is sent as an empty filter.
            currentPage = 1
            searchQuery = query
            val updatedQueryMap = queryMap.toMutableMap()
            updatedQueryMap[Searchable.Query.SEARCHABLE_BY_NAME_DESCRIPTION.queryDefinition] =
                searchQuery ?: ""
            // Only the paged query is posted here.
            repoTrigger.value = SelectableViewModel.RepoTrigger(updatedQueryMap, currentPage.toString())
        }
    }

    /**
     * Returns the current pick, which may be a None instance, a line item or a service task.
     */
    fun selectedItem(): Selectable? = editableSelectedItem
}
