/*
 * Supplies pages of issue priorities for paging. For each page it calls the priorities API with
 * this source's fixed sort, which defaults to position descending, and passes the page values as
 * strings.
 */
package com.norletix.go_app.features.issues.data

import com.norletix.go_app.features.issues.domain.IssuePrioritySort
import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class IssuePrioritiesRemoteDataSource(
    val sort: IssuePrioritySort = IssuePrioritySort.PositionDescending,
    private val apiClient: IssuePrioritiesApi
) : PagedApiDataSource<IssuePriorityDto>() {
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<IssuePriorityDto>> {
        return apiClient.query(sort, pageNumber.toString(), loadSize.toString())
    }
}
