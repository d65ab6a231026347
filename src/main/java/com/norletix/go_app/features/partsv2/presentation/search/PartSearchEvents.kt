package com.norletix.go_app.features.partsv2.presentation.search

/**
 * What the part search screen sends to PartSearchViewModel.onEvent.
 */
sealed class PartSearchEvents {
    /** The search text changed to [query]. */
    data class Search(val query: String) : PartSearchEvents()
}
