/*
 * Converts a page's records to another type while keeping its cursors and counts unchanged.
 */
package com.norletix.go_app.core.arch.paging

fun <T, R> PaginatedList<T>.map(block: (T) -> R): PaginatedList<R> {
    return PaginatedList(
        startCursor = startCursor,
        nextCursor = nextCursor,
        perPage = perPage,
        estimatedRemainingCount = estimatedRemainingCount,
        records = records.map(block)
    )
}
