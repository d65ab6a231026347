/*
 * Turns the issue list's query parameters into the arguments of the issues listing endpoint, and
 * passes single-issue calls on to the Retrofit interface. get walks params.filters once, filling
 * local variables and the free-form map q. It then makes one api.get call with all of them, and no
 * state is kept between calls. create, read, update and the close, reopen, resolve, watch and
 * unwatch actions go through RetrofitIssuesApi. delete goes through IssuesSdkApi instead, with the
 * id passed as a string.
 */
package com.norletix.go_app.features.issues.data

import sdk.IssuesSdkApi
import com.norletix.go_app.core.arch.crud.api.CrudApi
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.issues.domain.IssueQueryParameters
import com.norletix.go_app.features.issues.view.list.IssueFilters
import com.norletix.go_app.features.issues.view.list.IssueSort
import com.norletix.go_app.features.issues.view.list.QuickFilter
import com.norletix.go_app.models.asset.Asset
import retrofit2.Response
import javax.inject.Inject

/**
 * Serves as the starting sort, and also as the fallback when a single selected sort option matches
 * no IssueSort case.
 */
private const val DefaultIssueSort = "reported_at desc"

class IssuesApi @Inject constructor(val api: RetrofitIssuesApi, val sdkApi: IssuesSdkApi) : CrudApi<IssueDto> {

    override suspend fun create(item: IssueDto): Response<IssueDto> {
        return api.create(item)
    }

    override suspend fun delete(id: Int): Response<Unit> {
        return sdkApi.deleteIssue(id.toString())
    }

    suspend fun get(
        params: IssueQueryParameters = IssueQueryParameters(),
        page: String,
        per: String
    ): Response<List<IssueDto>> {

        /*
         * build QUERY VALUES
         */
        val queryAssociatedAssetType = "q[%s_id_eq]"

        // Entries are sent through @QueryMap and come from the asset match and the Quick filters;
        // for example, an equipment asset with id 7 gives q[equipment_id_eq]=7.
        val q: MutableMap<String, String> = mutableMapOf()

        val assetId = params.assetId
        if (assetId != null) {
            // Only the equipment and vehicle types add a clause; any other assetType sends no
            // asset restriction even when assetId is set.
            when (params.assetType) {
                Asset.AssetType.EQUIPMENT.type -> q[String.format(queryAssociatedAssetType, "equipment")] = assetId.toInt().toString()
                Asset.AssetType.VEHICLE.type -> q[String.format(queryAssociatedAssetType, "vehicle")] = assetId.toInt().toString()
            }
        }

        var queryString: String?
        var querySort = DefaultIssueSort
        var queryStatus: String? = null
        // Sent as q[issue_priority_null]; it stays 0 unless the priority_none option is selected,
        // which sets it to 1.
        var queryPriorityNone = 0
        val queryStateList: MutableList<String> = mutableListOf()
        val queryPriorityList: MutableList<String> = mutableListOf()
        val queryLabelIdsList: MutableList<Int> = mutableListOf()
        val queryIssueAssignmentsContactIdList: MutableList<Int> = mutableListOf()
        val queryWatchingsAccountMembershipIdList: MutableList<Int> = mutableListOf()
        var queryAssetName: String? = null

        // Each filter key picks one branch, and keys with no branch are ignored; the list branches
        // collect only options whose selected flag is set.
        for (filter in params.filters) {
            when (filter.key) {
                IssueFilters.Sort -> {
                    // No selection, or more than one, leaves querySort at the default; a lone
                    // ISSUE_NUMBER_DESC selection gives "number desc".
                    if (IssueFilters.countSelections(filter.value) == 1) {
                        val option = IssueFilters.getSingleSelectedOption(filter.value)
                        querySort = when (option?.key) {
                            IssueSort.DATE_REPORTED_ASC.toString() -> "reported_at asc"
                            IssueSort.DATE_REPORTED_DESC.toString() -> "reported_at desc"
                            IssueSort.ISSUE_NUMBER_ASC.toString() -> "number asc"
                            IssueSort.ISSUE_NUMBER_DESC.toString() -> "number desc"
                            IssueSort.SUMMARY_ASC.toString() -> "summary asc"
                            IssueSort.SUMMARY_DESC.toString() -> "summary desc"
                            IssueSort.PRIORITY_ASC.toString() -> "issue_priority_position asc"
                            IssueSort.PRIORITY_DESC.toString() -> "issue_priority_position desc"
                            IssueSort.ASSET_ASC.toString() -> "asset_name_alpha_or_numeric asc"
                            IssueSort.ASSET_DESC.toString() -> "asset_name_alpha_or_numeric desc"
                            else -> DefaultIssueSort
                        }
                    }
                }

                IssueFilters.Status -> {
                    val option = IssueFilters.getSingleSelectedOption(filter.value)
                    // OPEN is sent as "opened" and every other key, OVERDUE included, is
                    // lowercased; a null option gives a null statusScope, which Retrofit leaves
                    // out of the request.
                    queryStatus = if (option != null) {
                        when {
                            option.key == "OVERDUE" -> option.key.lowercase()
                            option.key == "OPEN" -> "opened"
                            else -> option.key.lowercase()
                        }
                    } else {
                        null
                    }
                }

                IssueFilters.Priority -> {
                    for (qp in filter.value) {
                        if (!qp.value.selected) continue
                        // priority_none is not a priority id, so it only raises the null flag and
                        // is kept out of queryPriorityList.
                        if (qp.key == "priority_none") {
                            queryPriorityNone = 1
                            continue
                        }
                        val priorityObjectKey = qp.key.lowercase()
                        // The key is lowercased before the lookup, and the resulting id is sent as
                        // a string.
                        val priorityCode = IssuePriority.idFromFilterKey(priorityObjectKey)
                        queryPriorityList.add(priorityCode.toString())
                    }
                }

                IssueFilters.Labels -> {
                    for (qp in filter.value) {
                        if (qp.value.selected) {
                            // Option keys here must be numeric ids, or toInt throws
                            // NumberFormatException; the same holds for the Assigned and Watcher
                            // branches.
                            queryLabelIdsList.add(qp.key.toInt())
                        }
                    }
                }

                IssueFilters.Assigned -> {
                    for (qp in filter.value) {
                        if (qp.value.selected) {
                            queryIssueAssignmentsContactIdList.add(qp.key.toInt())
                        }
                    }
                }

                IssueFilters.Watcher -> {
                    for (qp in filter.value) {
                        if (qp.value.selected) {
                            queryWatchingsAccountMembershipIdList.add(qp.key.toInt())
                        }
                    }
                }

                IssueFilters.Asset -> {
                    // An asset name is sent only for exactly one selection, and the option key
                    // itself is used as the text.
                    if (IssueFilters.countSelections(filter.value) == 1) {
                        val option = IssueFilters.getSingleSelectedOption(filter.value)
                        queryAssetName = option?.key
                    }
                }

                IssueFilters.Quick -> {
                    when (
                        IssueFilters.getSingleSelectedOption(filter.value)?.key?.let {
                            key ->
                            QuickFilter.valueOf(key)
                        }
                    ) {
                        QuickFilter.Assigned -> {
                            // Assigned and Unassigned share one key that says whether assigned
                            // contacts are null: 0 for assigned issues, 1 for unassigned ones.
                            q["q[assigned_contacts_id_null]"] = "0"
                        }

                        QuickFilter.Unassigned -> {
                            q["q[assigned_contacts_id_null]"] = "1"
                        }

                        QuickFilter.AssignedToMe -> {
                            // Without a userContactId, AssignedToMe adds no clause.
                            params.userContactId?.let {
                                contactId ->
                                q["q[assigned_contacts_id_eq]"] = contactId.toInt().toString()
                            }
                        }

                        QuickFilter.WatchedByMe -> {
                            // Joins the same watcher list as the Watcher filter, so the request
                            // may carry the user's id alongside ids picked there.
                            params.userAccountMembershipId?.let {
                                account ->
                                queryWatchingsAccountMembershipIdList.add(account.toInt())
                            }
                        }
                        null -> null
                    }
                }
            }
        }

        // A null search text is sent as an empty string.
        queryString = params.searchText
        return api.get(
            params = q,
            page = page,
            per = per,
            sort = querySort,
            search = queryString ?: "",
            states = queryStateList,
            statusScope = queryStatus,
            priorities = queryPriorityList,
            priorityNull = queryPriorityNone,
            labelIds = queryLabelIdsList,
            assigneeIds = queryIssueAssignmentsContactIdList,
            watcherIds = queryWatchingsAccountMembershipIdList,
            assetName = queryAssetName
        )
    }

    override suspend fun read(id: Int): Response<IssueDto> {
        return api.read(id)
    }

    override suspend fun update(id: Int, item: IssueDto): Response<IssueDto> {
        return api.update(id, item)
    }

    suspend fun close(id: Int, number: Int, note: String?) {
        // The body sends the number as a string next to the note, which may be null, for example
        // {number: "42", note: null}.
        return api.close(id, mapOf("number" to number.toString(), "note" to note))
    }

    suspend fun reopen(id: Int) {
        return api.reopen(id)
    }

    suspend fun resolve(id: Int, number: Int, note: String?) {
        return api.resolve(id, mapOf("number" to number.toString(), "note" to note))
    }

    suspend fun watch(id: Int) {
        return api.watch(id)
    }

    suspend fun unwatch(id: Int) {
        return api.unwatch(id)
    }
}
