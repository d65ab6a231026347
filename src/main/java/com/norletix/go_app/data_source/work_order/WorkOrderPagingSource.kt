/*
 * Pages work orders from WorkOrderApi for the paging library, numbering pages from 1. Each load
 * fetches one page with the query's params and sort, derives keys from the page number and a
 * total-pages header, and turns IO or HTTP failures into error results.
 */
package com.norletix.go_app.data_source.work_order

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.models.work_order.WorkOrder

import java.io.IOException

import retrofit2.HttpException

class WorkOrderPagingSource(private val query: WorkOrderQuery, private val api: WorkOrderApi) : PagingSource<Int, WorkOrder>() {

    override fun getRefreshKey(state: PagingState<Int, WorkOrder>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page's own number: prevKey 2 gives 3; on page 1, with no prevKey, nextKey
            // 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WorkOrder> {
        return try {
            val initialPage = 1
            val nextPageNumber = params.key ?: initialPage

            val response = api.getWorkOrders(page = nextPageNumber, params = query.params, sort = query.sort)
            // Thrown so the catch below returns a non-success response as LoadResult.Error.
            if (!response.isSuccessful) throw HttpException(response)

            val prevPageNumber = if (nextPageNumber > initialPage) nextPageNumber - 1 else null
            val nextPage = response.headers()["x-pagination-total-pages"]?.toInt()
            // With 3 total pages, page 2 gets next key 3 and page 3 gets null; a missing header
            // also ends paging.
            val nextPageNumberIfExists = if (nextPage != null && nextPageNumber < nextPage) nextPageNumber + 1 else null

            // A null body becomes an empty page.
            LoadResult.Page(data = response.body().orEmpty(), prevKey = prevPageNumber, nextKey = nextPageNumberIfExists)

        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
