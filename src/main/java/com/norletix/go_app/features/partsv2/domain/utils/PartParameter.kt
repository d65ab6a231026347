/*
 * Builds the query-parameter map for parts requests from a filter selection, where only the sort
 * choice is sent, under the "q[s]" key.
 */
package com.norletix.go_app.features.partsv2.domain.utils

import com.norletix.go_app.features.partsv2.presentation.util.SortByOptions
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilterSelection

data class PartParameter(val query: String) {
    object KEYS {
        const val SORT_BY_QUERY = "q[s]"
    }

    fun toQueryMap(): Map<String, String> {
        return emptyMap()
    }

    fun toQueryMap(filterSelection: PartsFilterSelection): Map<String, String> {
        return buildMap {
            // An empty sort key adds no entry, so the returned map stays empty.
            if (filterSelection.sortByOptions.key.isNotEmpty()) {
                put(KEYS.SORT_BY_QUERY, SortByOptions.valueOf(filterSelection.sortByOptions.key).key)
            }
        }
    }
}
