/*
 * One page of cursor-paged results, with its cursors and record list.
 */
package com.norletix.go_app.core.arch.paging

data class PaginatedList<T>(
    val startCursor: String?,
    val nextCursor: String?,
    val perPage: Int,
    val estimatedRemainingCount: Int,
    val records: List<T>
)
