/*
 * Builds request query maps from a parts filter selection: the no-argument overload always returns
 * an empty map, while the other can add one sort entry under the KEYS constant.
 */
package com.norletix.go_app.features.parts.list.domain.utils

import com.norletix.go_app.features.parts.list.presentation.util.SortByOptions
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilterSelection

data class PartParameter(val query: String) {

    object KEYS {
        const val SORT_BY_QUERY = "q[s]"
    }

    fun toQueryMap(): Map<String, String> = mapOf()

    fun toQueryMap(filterSelection: PartsFilterSelection): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // An empty sort key leaves the map empty; otherwise the key is resolved through
        // SortByOptions.valueOf and that option's own key becomes the value.
        if (filterSelection.sortByOptions.key.isNotEmpty()) {
            map[KEYS.SORT_BY_QUERY] =
                SortByOptions.valueOf(filterSelection.sortByOptions.key).key
        }

        return map.toMap()
    }
}
