/*
 * Plain JVM tests of EquipmentParameters, which is built from the search text. toQueryMap turns a
 * FilterSelection into the server's query map. The test pins the key of every filter and sort, and
 * shows that empty filters are left out. The group, watcher and single-equipment lookups each
 * build their own fixed maps, checked here with worked inputs.
 */
package com.norletix.go_app.features.equipment.list.data.repository

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.equipment.list.presentation.model.FilterSelection
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** Equipment: the list query built from the search text and the filter sheet, and the lookups the sheet and scanner make. */
class EquipmentParametersTest {
    /**
     * The key and the display text are the same string. The key is the part that reaches the
     * query, for example "3" becoming an id value.
     */
    private fun option(key: String) = SelectorSheetOption(key, UiText.DynamicString(key))

    @Test
    fun filterSelectionBecomesTheServerQuery() {
        // Traced through the expected map: the two type options join as "3,7" and ARCHIVED becomes
        // scope=archived. DATE_NEW_TO_OLD becomes "created_at desc", and the search text "lift"
        // goes under q[name_or_serial_number_cont].
        val selection = FilterSelection(
            sortByOptions = option("DATE_NEW_TO_OLD"),
            statusFilter = option("ARCHIVED"),
            equipmentTypeFilter = mapOf("a" to option("3"), "b" to option("7")),
            equipmentGroupFilter = mapOf("g" to option("11")),
            equipmentStatusFilter = mapOf("s" to option("2")),
            watcherFilter = mapOf("w" to option("44")),
        )
        assertEquals(
            mapOf(
                "q[name_or_serial_number_cont]" to "lift", "scope" to "archived", "q[group_id_in_s]" to "11",
                "q[equipment_type_id_in_s]" to "3,7", "q[equipment_status_id_in_s]" to "2",
                "q[watchings_account_membership_id_in_s]" to "44", "q[s]" to "created_at desc",
            ),
            EquipmentParameters("lift").toQueryMap(selection),
        )
    }

    @Test
    fun defaultSelectionSortsByNameAndSendsNoEmptyFilters() {
        // Empty search text with the ALL status sends neither a text key nor a scope, so only the
        // default name sort is left.
        assertEquals(mapOf("q[s]" to "name_alpha_or_numeric"), EquipmentParameters("").toQueryMap(FilterSelection(statusFilter = option("ALL"))))
        // The descending name option is the default sort value with " desc" appended.
        assertEquals("name_alpha_or_numeric desc", FilterSelection(sortByOptions = option("EQUIPMENT_NAME_DESC")).sortByOptionValue)
    }

    @Test
    fun sheetLookupsAndScannedSerialsUseTheirOwnKeys() {
        val p = EquipmentParameters("ab")
        // The group lookup filters by name with the parameters' text and adds a fixed sort and an
        // authorized_type of Equipment.
        assertEquals(mapOf("q[name_cont]" to "ab", "q[s]" to "lower_name ASC", "q[authorized_type]" to "Equipment"), p.queryEquipmentGroup())
        assertEquals(mapOf("q[account_membership_id_null]" to "0", "q[s]" to "first_name ASC"), EquipmentParameters("").queryWatchers())
        // "SN-42" goes to an exact serial match while "leased" goes to the name-or-serial contains
        // key. The two inputs pin which key each kind of text takes.
        assertEquals(mapOf("q[serial_number_eq]" to "SN-42"), EquipmentParameters("SN-42").querySingleEquipment())
        assertEquals(mapOf("q[name_or_serial_number_cont]" to "leased"), EquipmentParameters("leased").querySingleEquipment())
    }
}
