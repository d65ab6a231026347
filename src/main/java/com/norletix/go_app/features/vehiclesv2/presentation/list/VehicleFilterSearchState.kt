/*
 * Pairs a key with search query text; both default empty.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

data class VehicleFilterSearchState(
    val key: String = "",
    val searchQuery: String = ""
)
