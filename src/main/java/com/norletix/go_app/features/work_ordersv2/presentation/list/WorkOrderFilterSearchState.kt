/*
 * Immutable value pairing a filter key with a search query.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

data class WorkOrderFilterSearchState(
    val key: String = "",
    val searchQuery: String = ""
)
