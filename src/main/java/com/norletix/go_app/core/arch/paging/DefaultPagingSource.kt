/*
 * Pages through an API by passing a fixed parameter map, plus the page number and load size as
 * strings, to the supplied query function. Refresh keys follow the anchor page's neighbours.
 */
package com.norletix.go_app.core.arch.paging

import androidx.paging.PagingState
import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class DefaultPagingSource<T : Any>(
    private val params: Map<String, String> = emptyMap(),
    private val query: suspend (Map<String, String>, String, String) -> Response<List<T>>
): PagedApiDataSource<T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * Passes the same params on every page; only the page number and size change.
     */
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<T>> {
        return query(params, pageNumber.toString(), loadSize.toString())
    }
}
