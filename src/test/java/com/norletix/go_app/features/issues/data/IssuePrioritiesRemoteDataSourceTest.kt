/*
 * Tests the issue-priority paging source against a fake of the Retrofit service, wrapped in the
 * real API client. Each load runs blocking as a refresh of 20 items, and the fake records the
 * sort, page and size strings it was asked for. The tests cover the first and last page keys, the
 * sort value that is sent, how a server error is reported, and the string form of a priority
 * filter key.
 */
package com.norletix.go_app.features.issues.data

import androidx.paging.PagingSource
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.issues.domain.IssuePrioritySort
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** Issues: paging the issue priorities (used by the issue form and filters) from the server. */
class IssuePrioritiesRemoteDataSourceTest {
    /** Outer boundary: the Retrofit service. */
    private class FakeRetrofit(val response: Response<List<IssuePriorityDto>>) : RetrofitIssuePrioritiesApi {
        /**
         * Keeps every query's sort, page and size, so a test can check that exactly one request
         * was made.
         */
        val asked = mutableListOf<Triple<String, String?, String?>>()
        /**
         * Returns the same canned response for every call, recording the arguments first.
         */
        override suspend fun query(sort: String, page: String?, per: String?) = response.also { asked += Triple(sort, page, per) }
    }

    private val high = IssuePriorityDto(id = 12, name = "High", position = 3)
    /**
     * Wraps a one-item success with the total-pages header that the source reads to decide on a
     * next key.
     */
    private fun ok(totalPages: String) = Response.success(listOf(high), headersOf("x-pagination-total-pages", totalPages))

    private fun load(source: IssuePrioritiesRemoteDataSource, key: Int?) = runBlocking {
        // A refresh with a load size of 20 and no placeholders; a null key stands for the first
        // page.
        source.load(PagingSource.LoadParams.Refresh(key, 20, false))
    }

    @Test
    fun firstPageAsksPageOneSortedAndPointsToNextPage() {
        val api = FakeRetrofit(ok("3"))
        val page = load(IssuePrioritiesRemoteDataSource(apiClient = IssuePrioritiesApi(api)), null) as PagingSource.LoadResult.Page
        // A null key is sent as page "1" with size "20", sorted by position descending when no
        // sort is given.
        assertEquals(Triple("position desc", "1", "20"), api.asked.single())
        assertEquals(listOf(high), page.data)
        assertNull(page.prevKey)
        // Page 1 of 3 has no previous key and 2 as its next key.
        assertEquals(2, page.nextKey)
    }

    @Test
    fun lastPageHasNoNextAndAscendingSortIsSent() {
        val api = FakeRetrofit(ok("3"))
        val page = load(IssuePrioritiesRemoteDataSource(IssuePrioritySort.PositionAscending, IssuePrioritiesApi(api)), 3) as PagingSource.LoadResult.Page
        assertEquals("position asc", api.asked.single().first)
        // Page 3 of 3 points back to 2 and has no next key; the ascending sort is sent as
        // "position asc".
        assertEquals(2, page.prevKey)
        assertNull(page.nextKey)
    }

    @Test
    fun serverErrorBecomesLoadError() {
        // A 500 with an empty body comes back as a load error instead of being thrown.
        val api = FakeRetrofit(Response.error(500, "".toResponseBody()))
        assertTrue(load(IssuePrioritiesRemoteDataSource(apiClient = IssuePrioritiesApi(api)), null) is PagingSource.LoadResult.Error)
    }

    @Test
    fun priorityFilterKeyRoundTrips() {
        val priority = high.mapTo()
        val key = IssuePriority.filterKeyFromPriority(priority)
        // The key is the id and position joined by a comma, here "12,3", and both parts read back
        // as numbers.
        assertEquals("12,3", key)
        assertEquals(12, IssuePriority.idFromFilterKey(key))
        assertEquals(3, IssuePriority.positionFromFilterKey(key))
        // An id part that is not a number gives null.
        assertNull(IssuePriority.idFromFilterKey("x,3"))
    }
}
