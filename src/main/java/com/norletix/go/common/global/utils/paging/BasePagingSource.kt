/*
 * Wraps a suspend fetch-by-page-number function as a Paging source with 1-based Int keys; load
 * calls it for the requested page, and non-cancellation failures become error results while
 * cancellation is rethrown to keep coroutine cancellation working.
 */
package com.norletix.go.common.global.utils.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException

class BasePagingSource<V : Any>(private val block: suspend (Int) -> List<V>) : PagingSource<Int, V>() {

    override fun getRefreshKey(state: PagingState<Int, V>): Int? {
        return state.anchorPosition?.let { anchors ->
            state.closestPageToPosition(anchors)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchors)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> {
        val nextPageNumber = params.key ?: 1

        return try {
            val response = block(nextPageNumber)

            LoadResult.Page(
                data = response,
                prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1,
                nextKey = if (response.isNotEmpty()) nextPageNumber + 1 else null,
            )
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }
}
