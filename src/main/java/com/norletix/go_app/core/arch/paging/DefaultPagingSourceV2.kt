package com.norletix.go_app.core.arch.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

/**
 * PagingSource for Retrofit endpoints
 * that return PaginatedList<T> with a String cursor.
 *
 * This centralizes:
 * - cursor extraction from LoadParams
 * - page mapping into Page with nextKey
 * - network / HTTP error handling
 *
 * Callers only need to provide a suspend lambda fetch(cursor, limit)
 * that calls their Retrofit endpoint.
 *
 * @param T Model type returned by the PaginatedList.
 * @property fetch Suspend lambda that fetches a PaginatedList for a given cursor + page size.
 *                 Signature: (cursor: String?, pageSize: Int) -> PaginatedList<T>
 */
class DefaultPagingSourceV2<T : Any>(
    val fetch: suspend (cursor: String?, pageSize: Int) -> PaginatedList<T>,
) : PagingSource<String, T>() {

    /**
     * A null refresh key makes a refresh start again from the first page, calling fetch with a
     * null cursor.
     */
    override fun getRefreshKey(state: PagingState<String, T>): String? {
        // Cursor-based pagination: no stable numeric refresh key.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> {
        // Only IOException and HttpException become LoadResult.Error, which Paging can show and
        // retry; any other exception propagates out of load.
        return try {
            val cursor = params.key
            // On the first load this is the initialLoadSize; later appends use pageSize.
            val limit = params.loadSize

            val paginatedList = fetch(cursor, limit)

            val records = paginatedList.records

            // A null nextCursor ends appending.
            LoadResult.Page(
                data = records,
                prevKey = cursor,
                nextKey = paginatedList.nextCursor,
            )
        } catch (io: IOException) {
            LoadResult.Error(io)
        } catch (http: HttpException) {
            LoadResult.Error(http)
        }
    }
}
