/*
 * Builds maps of query-parameter names and values for equipment lookups from one search string.
 * Each builder uses the same query and sets its own fixed sort order. Most builders add the search
 * key only when the query is non-empty, but the plain toQueryMap and querySingleEquipment always
 * add it. The parameter names and the shared sort value live in the nested KEYS and VALUE objects.
 */
package com.norletix.go_app.features.equipmentv2.data.repository

import com.norletix.go_app.features.equipmentv2.presentation.model.FilterSelection

public data class EquipmentParameters(public val query: String) {

    public fun toQueryMap(): Map<String, String> {
        // Unlike the filtered overload, this one includes the search key even when query is empty,
        // paired with the fixed alphanumeric sort.
        return mapOf(KEYS.SEARCH_NAME_SERIAL to query,
                KEYS.SORT to VALUE.SORT_NAME_ALPHA_NUMERIC)
    }

    /**
     * Each filter key is added only when its value is non-empty, so an unset filter sends nothing.
     * The sort key is always written, even when sortByOptionValue is empty.
     */
    public fun toQueryMap(filterSelection: FilterSelection): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) {
                this[KEYS.SEARCH_NAME_SERIAL] = query
            }
            if (filterSelection.statusFilterValue.isNotEmpty()) {
                this[KEYS.SCOPE] = filterSelection.statusFilterValue
            }
            if (filterSelection.equipmentGroupFilterValue.isNotEmpty()) {
                this[KEYS.EQUIPMENT_GROUP] = filterSelection.equipmentGroupFilterValue
            }
            if (filterSelection.equipmentTypeFilterValue.isNotEmpty()) {
                this[KEYS.EQUIPMENT_TYPE] = filterSelection.equipmentTypeFilterValue
            }
            if (filterSelection.equipmentStatusFilterValue.isNotEmpty()) {
                this[KEYS.EQUIPMENT_STATUS] = filterSelection.equipmentStatusFilterValue
            }
            if (filterSelection.watcherFilterValue.isNotEmpty()) {
                this[KEYS.EQUIPMENT_WATCHER] = filterSelection.watcherFilterValue
            }
            this[KEYS.SORT] = filterSelection.sortByOptionValue
        }
    }

    public fun querySingleEquipment(): Map<String, String> {
        // A query that parses as an Int, such as "1042", goes to the name-or-serial contains key.
        // Anything else, such as "AB-7", goes to the exact serial-number key. An empty query is
        // not an Int, so it lands in the serial branch.
        return if (query.toIntOrNull() != null) {
            mapOf(KEYS.SEARCH_NAME_SERIAL to query)
        } else {
            mapOf(KEYS.SEARCH_SERIAL to query)
        }
    }

    public fun queryEquipmentType(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) {
                this[KEYS.SEARCH_NAME] = query
            }
            this[KEYS.SORT] = "name ASC"
        }
    }

    public fun queryEquipmentGroup(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) {
                this[KEYS.SEARCH_NAME] = query
            }
            this[KEYS.SORT] = "lower_name ASC"
            // This filter is always added, with or without a query, so every group lookup carries
            // the authorized type "Equipment".
            this[KEYS.EQUIPMENT_GROUP_AUTHORIZED_TYPE] = "Equipment"
        }
    }

    public fun queryWatchers(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) {
                this[KEYS.SEARCH_NAME] = query
            }
            // The membership filter is always set to the string "0", whatever the query is.
            this[KEYS.ACCOUNT_MEMBERSHIP_ID] = "0"
            this[KEYS.SORT] = "first_name ASC"
        }
    }

    public fun queryEquipmentStatus(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) {
                this[KEYS.SEARCH_NAME] = query
            }
            this[KEYS.SORT] = "position"
        }
    }

    public object KEYS {
        public const val SEARCH_NAME_SERIAL: String = "q[name_or_serial_number_cont]"

        public const val SEARCH_NAME: String = "q[name_cont]"

        public const val SEARCH_SERIAL: String = "q[serial_number_eq]"

        public const val SORT: String = "q[s]"

        public const val SCOPE: String = "scope"

        public const val EQUIPMENT_TYPE: String = "q[equipment_type_id_in_s]"

        public const val EQUIPMENT_GROUP: String = "q[group_id_in_s]"

        public const val EQUIPMENT_WATCHER: String = "q[watchings_account_membership_id_in_s]"

        public const val EQUIPMENT_STATUS: String = "q[equipment_status_id_in_s]"

        public const val EQUIPMENT_GROUP_AUTHORIZED_TYPE: String = "q[authorized_type]"

        public const val ACCOUNT_MEMBERSHIP_ID: String = "q[account_membership_id_null]"

    }

    public object VALUE {
        public const val SORT_NAME_ALPHA_NUMERIC: String = "name_alpha_or_numeric"

    }
}
