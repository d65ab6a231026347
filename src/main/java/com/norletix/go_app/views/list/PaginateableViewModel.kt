/*
 * Describes a list view model loaded page by page: its page number, loading flag, more-results
 * flag and current list, with loadNextPage supplied by implementers.
 */
package com.norletix.go_app.views.list

interface PaginateableViewModel<ListData> {

    var currentPage: Int

    var loading: Boolean

    var hasMoreResults: Boolean

    var currentList: List<ListData>

    fun hasMoreResults(): Boolean {
        return hasMoreResults
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun loadNextPage()
}
