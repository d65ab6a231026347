/*
 * Constant keys for part list query parameters: scope, category and manufacturer filters, sort
 * order and a text search.
 */
package com.norletix.fleetiomultiplatform.feature.parts.domain.util

object KPartKeys {

    const val SCOPE_QUERY = "scope"
    const val PART_CATEGORY_QUERY = "q[part_category_id_in_s]"
    const val PART_MANUFACTURER_QUERY = "q[part_manufacturer_id_in_s]"
    const val SORT_QUERY = "q[s]"
    /**
     * One search key that matches text against several part fields at once.
     */
    const val SEARCH_QUERY = "q[description_or_part_manufacturer_name_or_part_category_name_or_number_or_manufacturer_part_number_cont]"
}
