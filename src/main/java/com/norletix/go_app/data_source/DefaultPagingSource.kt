/*
 * Generic paging source that forwards each page request to a caller-supplied suspend query,
 * passing the fixed params map plus page number and load size as strings.
 */
package com.norletix.go_app.data_source

import androidx.paging.PagingState

import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class DefaultPagingSource<T: Any>(
    private val params: Map<String, String> = mapOf(),
    private val query: (suspend (Map<String, String>, String, String) -> Response<List<T>>)
) : PagedApiDataSource<T>() {

    /**
     * Refresh starts from the page nearest the anchor: its prevKey plus one, else its nextKey
     * minus one. For example, prevKey 2 gives 3. The result is null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun fetch(
        pageNumber: Int,
        loadSize: Int
    ): Response<List<T>> {
        return query(
            params,
            pageNumber.toString(),
            loadSize.toString()
        )
    }

}
