/*
 * Pairs a filter key with search text; both default to empty strings.
 */
package com.norletix.go_app.features.partsv2.presentation.list

data class PartFilterSearchState(
    val key: String = "",
    val searchQuery: String = ""
)
