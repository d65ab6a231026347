/*
 * Holds a filter key and a search query, both empty by default.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

data class WorkOrderFilterSearchState(
    val key: String = "",
    val searchQuery: String = ""
)
