/*
 * Gives issue screens one access point to the remote issue API and to the local table of issues
 * attached to inspection items. List reads turn asset, state, filter or search text into "q[...]"
 * query keys and pass them to a paged data source factory. Each list comes back as a
 * RemotePagedListing that pairs paged LiveData with the network state of the factory's current
 * source. Close, resolve, reopen, watch and similar actions are suspend pass-throughs to IssueApi.
 * Save, delete and selectable-item loads run a blocking call on a background thread and report
 * Loading, then Success or Error, through the LiveData they return.
 */
package com.norletix.go_app.repositories.issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.api.ResolvableIssueApi
import com.norletix.go_app.api.request.IssuesReviewsRequest
import com.norletix.go_app.data_source.issues.IssuesDataSourceFactory
import com.norletix.go_app.data_source.issues.submitted_inspection_forms.IssueSubmittedInspectionFormsDataSourceFactory
import com.norletix.go_app.data_source.issues.watchers.IssueWatchersDataSourceFactory
import com.norletix.go_app.features.inspections.data.local.model.toModel
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue_resolution.IssuesReviewItem
import com.norletix.go_app.models.issue_resolution.IssuesReviews
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.repositories.SearchableRepository
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.WatchableRepository
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import javax.inject.Inject

/**
 * Content provider for [Issue] items which lets you "query" for one or a list of issues.
 * Allows filtering lists of issues based on associated assets or issue state.
 */
class IssueRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val issuesApi: IssueApi,
    private val resolvableIssueApi: ResolvableIssueApi
) : SearchableRepository<Issue>, SelectableRepository, WatchableRepository {

    /**
     * Taken once from the database at construction; only getLocalInspectionItemIssues reads it.
     */
    private val inspectionItemIssueDao = appDatabase.inspectionItemIssueDao()

    /**
     * Builds a map of query items which can be used for requests to query issues. A number of
     * parameters should be supplied in order to build the proper query map.
     *
     * @param assetId the assetId to filter issues for
     * @param assetType the assetType to filter issues for
     * @param state the state to filter for
     * @param userContactId the userContactId to filter for
     * @param filter the filter values to filter for
     */
    private fun buildQueryMap(
        assetId: Int?, assetType: Asset.AssetType?, state: Issue.State?,
        userContactId: Int?, filter: Filter
    ): Map<String, String> {
        // An empty map adds no filter. For example, asset 5 of type VEHICLE with
        // Filter.ASSIGNED_TO_ME and contact 9 gives {"q[vehicle_id_eq]": "5",
        // "q[assigned_contacts_id_eq]": "9"}, plus "q[state_eq]" when a state is given.
        val queryMap = HashMap<String, String>()

        // An asset id whose type is null or not VEHICLE or EQUIPMENT adds no asset filter.
        if (assetId != null) {
            when (assetType) {
                Asset.AssetType.VEHICLE -> queryMap["q[vehicle_id_eq]"] = assetId.toString()
                Asset.AssetType.EQUIPMENT -> queryMap["q[equipment_id_eq]"] = assetId.toString()
                else -> {
                }
            }
        }

        if (state != null) {
            queryMap["q[state_eq]"] = state.key
        }

        when (filter) {
            // "0" asks for issues whose assigned contacts are not null, so issues that have
            // assignees; "1" below asks for the unassigned ones.
            Filter.ASSIGNED -> queryMap["q[assigned_contacts_id_null]"] = "0"

            Filter.UNASSIGNED -> queryMap["q[assigned_contacts_id_null]"] = "1"

            // With no user contact id this filter adds nothing, so the list is not narrowed by
            // assignee.
            Filter.ASSIGNED_TO_ME -> if (userContactId != null) {
                queryMap["q[assigned_contacts_id_eq]"] = userContactId.toString()
            }

            // Unlike the other filters, this key is sent without the "q[...]" wrapper.
            Filter.WATCHING -> queryMap["is_watched_by_me"] = "1"

            else -> {
            }
        }

        return queryMap
    }

    /** 'Closes' the given issue. */
    suspend fun closeIssue(issue: Issue) {
        // Requires a non-null id; a missing number or note is sent as an empty string.
        issuesApi.close(
            issue.id as Int,
            mapOf("number" to (issue.number ?: ""), "note" to (issue.note ?: ""))
        )
    }

    suspend fun delete(id: Int) = issuesApi.delete(id)

    /** Requests deletion of the given issue. */
    fun deleteIssueWithLiveData(issue: Issue): LiveData<NetworkState<Issue>> {
        // Starts at Loading so an observer sees progress before the request finishes.
        val data = MutableLiveData<NetworkState<Issue>>(NetworkState.Loading())
        // Without an id, Error(null) is posted and no request is made.
        val id = issue.id?.toInt() ?: run {
            data.postValue(NetworkState.Error(null))
            return data
        }

        // The first lambda handles any exception thrown in the block, such as a network failure,
        // by posting Error(null).
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = issuesApi.deleteWithCall(id).execute()
            val errorBody = response.errorBody()

            uiThread {
                if (response.isSuccessful) {
                    data.postValue(NetworkState.Success(issue))
                } else {
                    data.postValue(NetworkState.Error(errorBody))
                }
            }
        }

        return data
    }

    suspend fun getIssue(issueId: Int?) = issuesApi.get(issueId as Int)

    suspend fun getIssueActivity(issueId: Int?) = issuesApi.getIssueActivity(issueId as Int)

    suspend fun getIssueCounts(): Counts = issuesApi.getIssueCounts()

    fun getIssues(assetId: Int?, assetType: Asset.AssetType?, state: Issue.State?,
                  userContactId: Int?, filter: Filter): RemotePagedListing<Issue> {
        val queryMap = buildQueryMap(assetId, assetType, state, userContactId, filter)
        return query(queryMap)
    }

    suspend fun getLocalInspectionItemIssues(inspectionItemId: Int): Issue? {
        val entity = inspectionItemIssueDao.fetchSuspending(inspectionItemId)
        return entity?.toModel()
    }

    suspend fun getResolvableIssues(vehicleId: Int?) = resolvableIssueApi.query(vehicleId as Int)

    /**
     * Asks for pages of 10 issues. A missing pagination header counts as 1, so canPaginate becomes
     * false. For example, page 2 of 5 gives true, and page 5 of 5 gives false. A null body becomes
     * an empty list. A non-numeric header throws inside the block and ends in Error(null).
     */
    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = issuesApi.query(queryMap, page, "10").execute()
            val issues = response.body() ?: emptyList<Issue>()
            val errorBody = response.errorBody()
            val headers = response.headers()
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = headers["x-pagination-total-pages"]?.toInt() ?: 1
            var canPaginate = currentPage < totalPages

            uiThread {
                if (response.isSuccessful) {
                    data.postValue(NetworkState.Success(PaginateResponse(currentPage, issues, canPaginate)))
                } else {
                    data.postValue(NetworkState.Error(errorBody))
                }
            }
        }

        return data
    }

    fun getSubmittedInspectionForms(issueId: Int): RemotePagedListing<SubmittedInspectionForm> {
        val dataSourceFactory = IssueSubmittedInspectionFormsDataSourceFactory(
            issueId = issueId,
            issueApi = issuesApi
        )

        // switchMap follows each data source the factory publishes in dataSourceSet, so the state
        // always comes from the latest source.
        val networkState = dataSourceFactory.dataSourceSet.switchMap { it.networkStateChanged }

        // Pages of 10 with no placeholders, so the list holds only loaded items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        val data = LivePagedListBuilder(dataSourceFactory, config).build()

        return RemotePagedListing(data, networkState)
    }

    /**
     * Built the same way as getSubmittedInspectionForms, but it pages the watchers of the issue.
     */
    override fun getWatchers(watchableId: Int): RemotePagedListing<Contact> {
        val dataSourceFactory = IssueWatchersDataSourceFactory(
            issueId = watchableId,
            issueApi = issuesApi
        )

        val networkState = dataSourceFactory.dataSourceSet.switchMap {
            it.networkStateChanged
        }

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        val data = LivePagedListBuilder(dataSourceFactory, config).build()

        return RemotePagedListing(data, networkState)
    }

    /**
     * Asks for page "1" with one item per page, so at most one open issue comes back, and one
     * means true. A null vehicle id sends an empty vehicle filter.
     */
    suspend fun hasOpenIssues(vehicleId: Int?): Boolean {
        val queryMap = mapOf(
            "q[state_eq]" to Issue.State.OPEN.key,
            "q[vehicle_id_eq]" to (vehicleId?.toString() ?: "")
        )
        val issues = issuesApi.querySuspend(queryMap, "1", "1")
        return issues.size == 1
    }

    /**
     * Like hasOpenIssues, but also requires "without_work_orders", so open issues that already
     * have a work order do not count.
     */
    suspend fun hasOpenWithoutWorkOrderIssues(vehicleId: Int?): Boolean {
        val queryMap = mapOf(
            "q[state_eq]" to Issue.State.OPEN.key,
            "q[vehicle_id_eq]" to (vehicleId?.toString() ?: ""),
            "without_work_orders" to "true"
        )

        val data = issuesApi.querySuspend(queryMap, "1", "1")
        return data.isNotEmpty()
    }

    /**
     * Unlike close and resolve, only the number is sent.
     */
    suspend fun reopenIssue(issue: Issue) {
        issuesApi.reopen(
            issue.id as Int,
            mapOf("number" to (issue.number ?: ""))
        )
    }

    suspend fun resolveIssue(issue: Issue) {
        issuesApi.resolve(
            issue.id as Int,
            mapOf("number" to (issue.number ?: ""), "note" to (issue.note ?: ""))
        )
    }

    /**
     * Mutates the caller's issue, copying its display fields into the request-only fields before
     * sending.
     */
    fun saveIssue(issue: Issue, isNewEntry: Boolean): LiveData<NetworkState<Issue>> {
        val data = MutableLiveData<NetworkState<Issue>>(NetworkState.Loading())

        // Strip any '#' characters from the issue number before sending it
        issue.number = issue.number?.replace("#", "")

        // Contacts without an id are left out of assignedContactIds.
        issue.assignedContacts?.let { contacts ->
            issue.assignedContactIds = contacts.mapNotNull { it.id?.toInt() }.toList()
        }
        issue.commentsAttributes = issue.comments?.toList()
        // New documents (null id) are sent as they are. An existing document is sent only when it
        // is marked destroy, and then without its file URL. Existing documents that are not marked
        // are dropped, so they are not sent again.
        issue.documentsAttributes = issue.documents?.mapNotNull {
            if (it.id != null) {
                if (it.destroy) it.copy(fileUrl = null) else null // Only mark destroy if id is not null
            } else it
        }
        issue.imagesAttributes = issue.images?.mapNotNull {
            if (it.id != null) {
                if (it.destroy) it.copy(fileUrl = null) else null // Only mark destroy if id is not null
            } else it
        }
        issue.labels?.let { labels ->
            issue.labelIds = labels.mapNotNull { it.id?.toInt() }.toList()
        }
        // The meter entries are copied into their attribute fields so the request carries its own
        // objects.
        issue.meterEntryAttributes = issue.meterEntry?.copy()
        issue.reportedById = issue.reportedBy?.id
        issue.secondaryMeterEntryAttributes = issue.secondaryMeterEntry?.copy()

        // An exception here, such as a network failure, posts Error(null) instead of a result.
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = if (isNewEntry) {
                issuesApi.create(issue).execute()
            } else {
                // An update needs a non-null id.
                issuesApi.update(issue.id as Int, issue).execute()
            }

            uiThread {
                if (response.isSuccessful) {
                    // An empty body falls back to the issue that was sent.
                    val savedIssue = response.body() ?: issue
                    // setValue is allowed here because uiThread runs on the main thread.
                    data.setValue(NetworkState.Success(savedIssue))
                } else {
                    data.setValue(NetworkState.Error(response.errorBody()))
                }
            }
        }

        return data
    }

    override fun search(query: String, vehicleId: Int?): RemotePagedListing<Issue> {
        // The text is matched against vehicle name, issue name and description. The vehicle filter
        // is added only when a vehicle id is given.
        val queryMap = mutableMapOf("q[vehicle_name_or_name_or_description_cont]" to query)
        if (vehicleId != null) {
            queryMap.put("q[vehicle_id_eq]", vehicleId.toString())
        }
        return query(queryMap)
    }

    suspend fun submitReviewsForResolvedIssues(issuesReview: IssuesReviewItem) {
        // Wraps the single review item in the nested request shape that submitReviews expects.
        val review = IssuesReviewsRequest(issuesReviews = IssuesReviews(resolvedIssuesReview = issuesReview))
        issuesApi.submitReviews(body = review)
    }

    override suspend fun unwatch(watchableId: Int) {
        issuesApi.unwatch(watchableId)
    }

    override suspend fun watch(watchableId: Int) {
        issuesApi.watch(watchableId)
    }

    /** Abstracts out the nitty gritty details of building a paged list query. */
    private fun query(queryMap: Map<String, String>): RemotePagedListing<Issue> {
        // Shared by getIssues and search; each call builds a new factory and a new paged list from
        // the given map.
        val dataSourceFactory = IssuesDataSourceFactory(
            queryMap = queryMap,
            issueApi = issuesApi
        )

        val networkState = dataSourceFactory.dataSourceSet.switchMap {
            it.networkStateChanged
        }

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()

        val data = LivePagedListBuilder(dataSourceFactory, config).build()

        return RemotePagedListing(data, networkState)
    }
}
