/*
 * Plain unit checks of VehicleListState's two map builders, with no Android runtime.
 * queryVehicleParams turns the search text and filter selection into the list request's
 * parameters. filterParams gives the parameters for searching inside one filter sheet, chosen by
 * that sheet's key.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.vehicles.util.VehiclesFilterSelection
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** Vehicles: the vehicle list query built from the search text and filter sheet, and the filter sheet's own lookups. */
class VehicleListStateTest {
    /**
     * Uses the key as both the option's key and its label.
     */
    private fun option(key: String) = SelectorSheetOption(key, UiText.DynamicString(key))

    @Test
    fun searchAndFilterSelectionBecomeTheServerQuery() {
        val state = VehicleListState(
            searchQuery = "van",
            filterSelection = VehiclesFilterSelection(
                sortByOptions = option("DATE_NEW_TO_OLD"),
                vehicleTypeFilter = mapOf("a" to option("3"), "b" to option("7")),
                vehicleGroupFilter = mapOf("g" to option("12")),
                vehicleStatus = option("2"),
                labelsFilter = mapOf("l" to option("5")),
                watcherFilter = mapOf("w" to option("44")),
            ),
        )
        // Each filter map's option keys are joined with commas in map order, so types a to 3 and b
        // to 7 become 3,7; the DATE_NEW_TO_OLD sort becomes created_at desc.
        assertEquals(
            mapOf(
                "expand" to "labels", "q[name_cont]" to "van", "q[s]" to "created_at desc",
                "q[vehicle_type_id_in_s]" to "3,7", "q[group_id_cont_any_slash]" to "12", "q[vehicle_status_id_in]" to "2",
                "q[labels_id_in_s]" to "5", "q[watchings_account_membership_id_in_s]" to "44",
            ),
            state.queryVehicleParams(),
        )
        // With nothing chosen, only the labels expansion and the name-ascending sort remain; an
        // empty search adds no name_cont.
        assertEquals(mapOf("expand" to "labels", "q[s]" to "name asc"), VehicleListState().queryVehicleParams())
    }

    @Test
    fun eachFilterSheetSearchesItsOwnList() {
        // Builds a state holding only the sheet's key and its search text.
        fun lookup(key: String, query: String = "") = VehicleListState(vehicleFilterSearchState = VehicleFilterSearchState(key, query)).filterParams()
        // Only the group sheet adds authorized_type, and a non-empty query adds name_cont to its
        // lower_name sort.
        assertEquals(mapOf("q[s]" to "lower_name asc", "authorized_type" to "Vehicle", "q[name_cont]" to "north"), lookup("VEHICLE_GROUP", "north"))
        assertEquals(mapOf("q[s]" to "lower_name asc"), lookup("VEHICLE_TYPE"))
        // The status sheet, like the sort sheet below, sends no parameters at all.
        assertEquals(emptyMap<String, String>(), lookup("VEHICLE_STATUS"))
        assertEquals(mapOf("q[s]" to "first_name asc", "q[account_membership_id_not_null]" to "1"), lookup("WATCHERS"))
        assertEquals(emptyMap<String, String>(), lookup("SORT_OPTIONS"))
    }
}
