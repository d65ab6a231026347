/*
 * Loads numbered pages for Paging 3. Each page is served from a cache when one is present;
 * otherwise it is fetched from an API and the result is cached. Subclasses supply the cache read,
 * the cache write and the API call, and load ties them together. Pages are keyed by the base key,
 * the page number and the load size.
 */
package com.norletix.go_app.core.arch.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CachedPage
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

abstract class CachedPagedDataSource<T : Any>(
    private val baseKey: CacheKey
) : PagingSource<Int, T>() {

    /**
     * Returns the cached page for the given key, or null if nothing is cached.
     */
    abstract suspend fun fetchFromCache(key: CacheKey): CachedPage<T>?

    /**
     * Caches the page of data loaded from the API.
     */
    abstract suspend fun saveToCache(key: CacheKey, items: CachedPage<T>)

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh resumes at the anchor page: one past its prevKey, or else one before its
            // nextKey. For example, prevKey 2 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // Paging passes no key on the first load, so loading starts at page 1. Because the
            // load size is part of the cache key, the same page loaded with a different size is a
            // separate cache entry.
            val page = params.key ?: 1
            val cacheKey = CacheKey.from(baseKey.toString(), page, params.loadSize)

            fetchFromCache(cacheKey)?.let { cachedItems ->
                val prevKey = if (page > 1) page - 1 else null
                // A next key exists only while totalPages is known and not yet reached. For
                // example, page 2 of 3 gives 3, and page 3 of 3 gives null, which ends the list.
                val nextKey = if (cachedItems.totalPages != null && page < cachedItems.totalPages) {
                    page + 1
                } else null

                // Returns from load straight away, so the run block below runs only on a cache
                // miss.
                return LoadResult.Page(
                    data = cachedItems.items,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } ?: run {
                val response = fetchFromApi(page, params.loadSize)
                if (response.isSuccessful) {
                    val prevKey = if (page > 1) page - 1 else null
                    val totalPages =
                        response.headers().get("x-pagination-total-pages")?.toInt()
                    val nextKey =
                        if (totalPages != null && page < totalPages) page + 1 else null
                    // A null or empty body becomes an empty list, and that page is still cached.
                    val items = response.body()?.takeIf { it.isNotEmpty() } ?: emptyList()
                    saveToCache(cacheKey, CachedPage(page, items, totalPages))
                    LoadResult.Page(
                        data = items,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                } else {
                    // A non-success response becomes an HttpException, which is caught below and
                    // turned into LoadResult.Error, the same as a network IOException.
                    throw HttpException(response)
                }
            }

        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    abstract suspend fun fetchFromApi(pageNumber: Int, loadSize: Int): Response<List<T>>
}
