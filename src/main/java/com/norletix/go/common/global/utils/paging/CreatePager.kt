/*
 * Builds a Pager that wraps block in a new BasePagingSource whenever a source is needed, with
 * ten-item pages by default and a prefetch distance of five.
 */
package com.norletix.go.common.global.utils.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig

fun <V : Any> createPager(
    pageSize: Int = 10,
    enablePlaceholders: Boolean = false,
    block: suspend (pageNumber: Int) -> List<V>
) = Pager(
    PagingConfig(
        pageSize = pageSize,
        prefetchDistance = 5,
        enablePlaceholders = enablePlaceholders,
    )
) {
    BasePagingSource(block)
}
