/*
 * Loads one page of activities for a fixed issue. It passes the page number and page size to the
 * activities API as strings, with an empty parameter map.
 */
package com.norletix.go_app.features.issues.data

import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class IssueActivitiesRemoteDataSource(
    private val issueId: Int,
    private val apiClient: IssuesActivitiesApi
) : PagedApiDataSource<IssueActivityDto>() {
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<IssueActivityDto>> {
        return apiClient.get(issueId, mapOf(), pageNumber.toString(), loadSize.toString())
    }
}
