package com.norletix.go_app.features.equipment.list.data.repository

import com.norletix.go_app.models.ownership.Ownership
import com.norletix.go_app.features.equipment.list.presentation.model.FilterSelection

data class EquipmentParameters(val query: String) {

    /**
     * These strings are the literal request parameter names. Changing one changes the request the
     * server receives.
     */
    object KEYS {
        const val SEARCH_SERIAL = "q[serial_number_eq]"
        const val SEARCH_NAME = "q[name_cont]"
        const val SEARCH_NAME_SERIAL = "q[name_or_serial_number_cont]"
        const val SORT = "q[s]"
        const val SCOPE = "scope"
        const val EQUIPMENT_GROUP = "q[group_id_in_s]"
        const val EQUIPMENT_TYPE = "q[equipment_type_id_in_s]"
        const val EQUIPMENT_STATUS = "q[equipment_status_id_in_s]"
        const val EQUIPMENT_WATCHER = "q[watchings_account_membership_id_in_s]"
        const val ACCOUNT_MEMBERSHIP_ID = "q[account_membership_id_null]"
        const val EQUIPMENT_GROUP_AUTHORIZED_TYPE = "q[authorized_type]"
    }

    /**
     * Generates a query map specifically for equipment groups.
     * This function is utilized to construct the appropriate query parameters when retrieving equipment groups.
     *
     * @return A map containing the query keys and their corresponding values for equipment groups.
     */
    fun queryEquipmentGroup(): Map<String, String> {
        return buildMap {
            // Groups, statuses, types and watchers all use the same name-contains key, and each
            // sets its own sort order.
            if (query.isNotEmpty()) put(KEYS.SEARCH_NAME, query)
            put(KEYS.SORT, "lower_name ASC")
            // This limits groups to those whose authorized type is "Equipment".
            put(KEYS.EQUIPMENT_GROUP_AUTHORIZED_TYPE, "Equipment")
        }
    }

    /**
     * Generates a query map specifically for equipment status.
     * This function is utilized to construct the appropriate query parameters when retrieving equipment status.
     *
     * @return A map containing the query keys and their corresponding values for equipment status.
     */
    fun queryEquipmentStatus(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) put(KEYS.SEARCH_NAME, query)
            put(KEYS.SORT, "position")
        }
    }

    /**
     * Generates a query map specifically for equipment types.
     * This function is utilized to construct the appropriate query parameters when retrieving equipment types.
     *
     * @return A map containing the query keys and their corresponding values for equipment types.
     */
    fun queryEquipmentType(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) put(KEYS.SEARCH_NAME, query)
            put(KEYS.SORT, "name ASC")
        }
    }

    /**
     * Generates a query map specifically for watchers.
     * This function is utilized to construct the appropriate query parameters when retrieving watchers for an equipment.
     *
     * @return A map containing the query keys and their corresponding values for watchers.
     */
    fun queryWatchers(): Map<String, String> {
        return buildMap {
            if (query.isNotEmpty()) put(KEYS.SEARCH_NAME, query)
            // This fixed value goes on every watcher request, whether or not a search query is
            // present.
            put(KEYS.ACCOUNT_MEMBERSHIP_ID, "0")
            put(KEYS.SORT, "first_name ASC")
        }
    }

    /**
     * Generates a query map specifically for single equipment.
     *
     * This function is utilized to construct the appropriate query parameters when retrieving details of a single equipment item.
     * It searches by name or serial number when the query yields an ownership value, and by exact serial number otherwise.
     *
     * @return A map containing the query keys and their corresponding values for an equipment item.
     */
    fun querySingleEquipment(): Map<String, String> {
        // The query goes out unchanged either way. Only the key differs: a partial name-or-serial
        // match when it parses as an ownership value, otherwise an exact serial-number match.
        val map = if (Ownership.OWNERSHIP_TYPES.firstOrNull { it.value.equals(query, ignoreCase = true) } != null) {
            KEYS.SEARCH_NAME_SERIAL to query
        } else {
            KEYS.SEARCH_SERIAL to query
        }
        // The result always has exactly one entry and never includes a sort key.
        return mapOf(map)
    }

    /**
     * Generates a query map based on the provided filter selection for search queries.
     *
     * This function is utilized to construct the appropriate query parameters for search operations.
     * Non-empty filter values are added, and the sort option is always included.
     *
     * @param filterSelection The filter selection containing parameters such as status, group, type, etc.
     * @return A map containing the appropriate query keys and their values based on the provided filter selection.
     */
    fun toQueryMap(filterSelection: FilterSelection): Map<String, String> {
        return buildMap {
            // Empty strings mean "no filter", so the key is left out entirely rather than sent
            // with an empty value. A whitespace-only query is not empty and is sent as-is.
            if (query.isNotEmpty()) put(KEYS.SEARCH_NAME_SERIAL, query)
            if (filterSelection.statusFilterValue.isNotEmpty())
                put(KEYS.SCOPE, filterSelection.statusFilterValue)
            if (filterSelection.equipmentGroupFilterValue.isNotEmpty())
                put(KEYS.EQUIPMENT_GROUP, filterSelection.equipmentGroupFilterValue)
            if (filterSelection.equipmentTypeFilterValue.isNotEmpty())
                put(KEYS.EQUIPMENT_TYPE, filterSelection.equipmentTypeFilterValue)
            if (filterSelection.equipmentStatusFilterValue.isNotEmpty())
                put(KEYS.EQUIPMENT_STATUS, filterSelection.equipmentStatusFilterValue)
            if (filterSelection.watcherFilterValue.isNotEmpty())
                put(KEYS.EQUIPMENT_WATCHER, filterSelection.watcherFilterValue)
            // The sort is always sent, even when the sort option value is empty, unlike the
            // filters above.
            put(KEYS.SORT, filterSelection.sortByOptionValue)
        }
    }
}
