/*
 * Runs BasePagingSource.load once per test, blocking on the coroutine, with a Refresh for the
 * given key and a block that fetches one page by number. The list the block returns, or the
 * exception it throws, is turned into a LoadResult.
 */
package com.norletix.go.common.global.utils.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Paged lists (notifications, service tasks, contacts...): how page numbers advance and stop. */
class BasePagingSourceTest {
    private fun load(key: Int?, block: suspend (Int) -> List<String>) = runBlocking {
        // 10 is the load size and false turns placeholders off.
        BasePagingSource(block).load(LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun firstLoadAsksPageOneAndLinksToPageTwo() {
        val asked = mutableListOf<Int>()
        // A null key marks the first load, which asks for page 1.
        val page = load(null) { asked += it; listOf("a") } as LoadResult.Page
        assertEquals(listOf(1), asked)
        assertNull(page.prevKey)
        // Page 1 has no previous page, and the next key is 1 + 1 = 2.
        assertEquals(2, page.nextKey)
    }

    @Test
    fun emptyPageEndsPaging() {
        val page = load(4) { emptyList() } as LoadResult.Page
        // Key 4 still gets prevKey 3 when empty, but an empty list sets nextKey to null, which
        // ends paging.
        assertEquals(3, page.prevKey)
        assertNull(page.nextKey)
    }

    @Test
    fun failedRequestBecomesLoadError() {
        val result = load(2) { throw IOException("offline") }
        // The exception comes back inside LoadResult.Error rather than being thrown.
        assertTrue((result as LoadResult.Error).throwable is IOException)
    }
}
