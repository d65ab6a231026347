/*
 * Pairs a filter key with the search text entered for it.
 */
package com.norletix.go_app.features.vehicles.list.presentation

data class VehicleFilterSearchState(
    val key: String = "",
    val searchQuery: String = ""
)
