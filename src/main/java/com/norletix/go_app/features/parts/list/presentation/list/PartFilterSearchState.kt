/*
 * Immutable pair of a key and a search query, both defaulting empty.
 */
package com.norletix.go_app.features.parts.list.presentation.list

data class PartFilterSearchState(
    val key: String = "",
    val searchQuery: String = ""
)
