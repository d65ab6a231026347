/*
 * Drives a paged issue list that can be scoped to one asset and narrowed by a filter. Each
 * refreshIssues call pushes selectedFilter into repoTrigger, which starts a new repository query
 * whose paged list and network state feed issues and listNetworkState, and also starts a new
 * counts request. No query runs until refreshIssues is called, directly or through loadIssues or
 * issueFilterSelected. Adding an issue is signalled by one-shot events: either to pick an asset
 * first or to add for a known asset.
 */
package com.norletix.go_app.view_models.issue.tab.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.issueFilter
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueCounts
import com.norletix.go_app.repositories.issue.IssueRepository
import com.norletix.go_app.view_models.FilterableListViewModel
import com.norletix.go_app.views.dialog.search.FilterViewHolder
import javax.inject.Inject

class IssueListViewModel @Inject constructor(
    issueRepository: IssueRepository,
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
) : FilterableListViewModel() {

    private var asset: Asset? = null
    private val account = sessionService.account
    private val state = savedStateHandle.get<Issue.State>("state")
    private val hasSavedFilter = savedStateHandle.get<Filter>("filter") != null
    private val user = sessionService.user

    /**
     * The asset field is still null at this point, so without a saved filter this always picks the
     * session filter; loadIssues later switches to Filter.NONE once an asset is given.
     */
    override var selectedFilter: Filter = if (savedStateHandle.get<Filter>("filter") != null) {
        savedStateHandle.get<Filter>("filter") as Filter
    } else if (asset?.id == null) {
        sessionService.issueFilter
    } else {
        Filter.NONE
    }

    private val repoTrigger = MutableLiveData<Filter>()
    /**
     * map runs the repository call again for every trigger value, even an unchanged filter, so
     * each refresh makes a fresh query.
     */
    private val repoResult = repoTrigger.map { selectedFilter ->
        issueRepository.getIssues(asset?.id, asset?.assetType(), state, user?.contactId, selectedFilter)
    }
    /**
     * switchMap drops the previous query's sources, so only the latest query's pages and network
     * state reach observers.
     */
    val issues = repoResult.switchMap { it.pagedList }
    val listNetworkState = repoResult.switchMap { it.networkState }

    /**
     * Any request state other than Success yields an empty IssueCounts() rather than nothing, so
     * counts still emits on each refresh.
     */
    override val counts: LiveData<Counts> = repoTrigger.switchMap {
        val issueCountsReq = makeSafeApiRequest {
            issueRepository.getIssueCounts()
        }
        issueCountsReq.map { networkState ->
            if (networkState is NetworkState.Success) {
                (networkState as? NetworkState.Success)?.data ?: IssueCounts()
            } else {
                IssueCounts()
            }
        }
    }

    private val selectAsset = MutableLiveData<Event<Unit>>()
    val showAssetSelector: LiveData<Event<Unit>> = selectAsset
    private val addIssueSelected = MutableLiveData<Event<Asset>>()
    val addIssue: LiveData<Event<Asset>> = addIssueSelected

    fun addIssue() {
        // Without an asset, the UI is first asked to let the user pick one; onItemSelected then
        // emits addIssue with that choice.
        if (asset?.id == null) {
            selectAsset.value = Event(Unit)
        } else {
            addIssueSelected.value = Event(asset as Asset)
        }
    }

    /**
     * ALL is the only entry with no count and false as its last flag; WATCHING's count is read
     * only when counts holds an IssueCounts.
     */
    override fun buildFilterUIModels(): List<FilterViewHolder.Model> = listOf(
            FilterViewHolder.Model(selectedFilter == Filter.ASSIGNED_TO_ME, Filter.ASSIGNED_TO_ME, counts.value?.mine?.toString()?: "0", true),
            FilterViewHolder.Model(selectedFilter == Filter.WATCHING, Filter.WATCHING, (counts.value as? IssueCounts)?.watching?.toString()?: "0", true),
            FilterViewHolder.Model(selectedFilter == Filter.ASSIGNED, Filter.ASSIGNED, counts.value?.assigned?.toString()?: "0", true),
            FilterViewHolder.Model(selectedFilter == Filter.UNASSIGNED, Filter.UNASSIGNED, counts.value?.unassigned?.toString()?: "0", true),
            FilterViewHolder.Model(selectedFilter == Filter.ALL, Filter.ALL, "", false),
    )

    /**
     * Asset permissions take precedence over the account's whenever the asset has any; with
     * neither, creation is refused.
     */
    fun canCreateIssue(): Boolean =
            if (asset?.permissions != null) {
                asset?.canCreate(PermissionTypes.ISSUES) ?: false
            } else if (account.permissions != null) {
                account.canCreate(PermissionTypes.ISSUES)
            } else {
                false
            }

    fun issueFilterSelected(filter: Filter) {
        // While the list is scoped to an asset (selectedFilter is NONE), filter picks are ignored
        // entirely, with no list update or refresh.
        if (this.selectedFilter != Filter.NONE) {
            this.selectedFilter = filter
            updateFilterList.value = true
            refreshIssues()
        }
    }

    fun loadIssues(asset: Asset?) {
        this.asset = asset
        // A filter passed in through saved state wins over asset scoping; passing a null asset
        // keeps the current filter.
        if (asset?.id != null && !hasSavedFilter) {
            selectedFilter = Filter.NONE
        }

        refreshIssues()
    }

    fun onItemSelected(selectedItem: Selectable) {
        // Only Asset selections start an issue; other Selectable items are dropped.
        if (selectedItem is Asset) {
            addIssueSelected.value = Event(selectedItem)
        }
    }

    fun refreshIssues() {
        repoTrigger.value = selectedFilter
    }

    fun state() = state
}
