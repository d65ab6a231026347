/*
 * Loads issue priorities in a chosen sort order, either page by page through the delegated
 * PagingRepositoryImpl or as a single short list from get().
 */
package com.norletix.go_app.features.issues.domain

import com.norletix.go_app.core.arch.paging.PagingRepository
import com.norletix.go_app.core.arch.paging.PagingRepositoryImpl
import com.norletix.go_app.features.issues.data.IssuePrioritiesApi
import com.norletix.go_app.features.issues.data.IssuePrioritiesRemoteDataSource
import com.norletix.go_app.features.issues.data.IssuePriorityDto

/**
 * The sort value only reaches the default data source; when a caller supplies its own dataSource,
 * that source's sort applies instead.
 */
class IssuePrioritiesRepository(
    val sort: IssuePrioritySort = IssuePrioritySort.PositionDescending,
    private val issuePrioritiesApi: IssuePrioritiesApi,
    val dataSource: IssuePrioritiesRemoteDataSource = IssuePrioritiesRemoteDataSource(
        sort = sort,
        apiClient = issuePrioritiesApi
    )
) : PagingRepository<IssuePriority, IssuePriorityDto> by PagingRepositoryImpl(dataSource) {

    /**
     * Returns at most the first page of ten mapped priorities. An unsuccessful response or a null
     * body gives an empty list rather than an error.
     */
    suspend fun get(): List<IssuePriority> {
        val response = dataSource.fetch(pageNumber = 1, loadSize = 10)
        return if (response.isSuccessful) {
            response.body()?.map { it.mapTo() } ?: listOf()
        } else {
            listOf()
        }
    }
}
