/*
 * Holds the search screen's paged parts, query text and bottom-nav flag, and builds request
 * filters from the query.
 */
package com.norletix.go_app.features.partsv2.presentation.search

import androidx.paging.PagingData
import com.norletix.go_app.features.partsv2.presentation.PartUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class PartSearchState(
    val items: Flow<PagingData<PartUiState>> = flowOf(value = PagingData.empty()),
    val query: String = "",
    val showBottomNav: Boolean = false
) {
    fun queryParams(): Map<String, String> {
        return buildMap {
            put("q[s]", "name asc")
            // An empty query is still sent, as an empty contains value.
            put(
                "q[description_or_part_manufacturer_name_or_part_category_name_or_number_or_manufacturer_part_number_cont]",
                query
            )
        }
    }
}
