/*
 * Holds one page of results: its number, its items and whether more pages follow.
 */
package com.norletix.go_app.models

data class PaginateResponse<T>(
    val pageNumber: Int,
    val data: List<T>,
    val hasMoreResults: Boolean,
)
