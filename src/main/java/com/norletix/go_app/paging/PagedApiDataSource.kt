/*
 * Loads one-based numbered pages through a subclass's HTTP fetch and turns each response into a
 * Paging page. The previous key comes from the page number, and the next key comes from the
 * x-pagination-total-pages response header. Non-success responses and I/O failures are returned as
 * LoadResult.Error instead of being thrown to the Pager.
 */
package com.norletix.go_app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

abstract class PagedApiDataSource<T : Any> : PagingSource<Int, T>() {

    /**
     * Recovers the page number around the anchor: a page with prevKey 2 gives 3, and one with only
     * nextKey 4 also gives 3. With no anchor it returns null, so the refresh starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): PagingSource.LoadResult<Int, T> {
        return try {
            // The first load has no key and starts at page 1; loadSize is the initial load size on
            // refresh and the page size afterwards.
            val nextPageNumber = params.key ?: 1
            val response = fetch(nextPageNumber, params.loadSize)
            if (!response.isSuccessful) throw HttpException(response)

            val paginationPrevious =
                if (response.isSuccessful && nextPageNumber > 1) (nextPageNumber - 1) else null
            // For page 2 with header "3" the next key is 3, and for page 3 it is null. A missing
            // header also gives null, which ends paging after this page.
            val paginationNext =
                if (response.isSuccessful && response.headers()
                        .get("x-pagination-total-pages")?.toInt()
                        ?.let { nextPageNumber < it } == true
                ) (nextPageNumber + 1) else null
            if (response.isSuccessful) {
                PagingSource.LoadResult.Page(
                    data = response.body() ?: emptyList(),
                    prevKey = paginationPrevious,
                    nextKey = paginationNext
                )
            } else {
                PagingSource.LoadResult.Error(HttpException(response))
            }
        } catch (exception: IOException) {
            PagingSource.LoadResult.Error(exception)
        } catch (exception: HttpException) {
            PagingSource.LoadResult.Error(exception)
        }
    }

    abstract suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<T>>
}
