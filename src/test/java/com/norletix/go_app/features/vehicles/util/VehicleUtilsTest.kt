/*
 * Tests VehicleUtils without a device. getVehicleFilters turns a VehiclesFilterSelection into a
 * map of chips keyed by filter enum name. isFilterApplied reports whether any filter is set, and
 * updateSelectorSheetMap adds or removes one option. The empty selection is checked against every
 * filter, and a filled one against each chip's text, icons, active flag and focus.
 */
package com.norletix.go_app.features.vehicles.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Vehicles: the filter bar chips (title, icons, active, focused) built from the filter selection, and toggling a sheet option. */
class VehicleUtilsTest {
    /**
     * Builds a selected option whose title is "t" plus its key, so a chip's text can be traced
     * back to the option that set it.
     */
    private fun option(key: String, url: String? = null, color: Int? = null) =
        SelectorSheetOption(key, UiText.DynamicString("t$key"), selected = true, iconRemoteUrl = url, iconColor = color)

    @Test
    fun defaultSelectionShowsFilterNamesAndNothingActive() {
        val chips = VehicleUtils.getVehicleFilters(VehiclesFilterSelection())
        // Keys come back in enum declaration order, and the positional list of active flags in the
        // next test relies on that order.
        assertEquals(VehiclesFilters.values().map { it.name }, chips.keys.toList())
        VehiclesFilters.values().forEach { f ->
            assertEquals(f.filterName, chips.getValue(f.name).text)
            assertFalse(chips.getValue(f.name).active || chips.getValue(f.name).focused)
        }
        assertFalse(VehicleUtils.isFilterApplied(VehiclesFilterSelection()))
        // With no sort chosen, the sort chip still shows the VEHICLE_NAME_ASC icon.
        assertEquals(SortByOptions.VEHICLE_NAME_ASC.iconRes, chips.getValue("SORT_OPTIONS").leadingIconResId)
        assertNull(chips.getValue("VEHICLE_STATUS").leadingStatusIconColor)
    }

    @Test
    fun chosenFiltersShowTheirTitleOrCountAndAreActive() {
        val sort = VehicleUtils.sortByOptions().getValue("DATE_NEW_TO_OLD")
        val selection = VehiclesFilterSelection(
            sortByOptions = sort,
            vehicleTypeFilter = mapOf("3" to option("3")),
            vehicleGroupFilter = mapOf("1" to option("1"), "2" to option("2")),
            vehicleStatus = option("9", color = 77),
            watcherFilter = mapOf("44" to option("44", url = "https://x/p.png")),
        )
        val chips = VehicleUtils.getVehicleFilters(selection, focusedFilter = VehiclesFilters.LABELS)
        assertEquals(sort.title, chips.getValue("SORT_OPTIONS").text)
        assertEquals(SortByOptions.DATE_NEW_TO_OLD.iconRes, chips.getValue("SORT_OPTIONS").leadingIconResId)
        assertEquals(UiText.DynamicString("t3"), chips.getValue("VEHICLE_TYPE").text)
        // Two groups chosen make the chip show a count rather than a title: value "2" with the
        // groups string.
        val groups = chips.getValue("VEHICLE_GROUP").text as UiText.DynamicStringWithRes
        assertEquals("2" to R.string.groups_plain_text, groups.value to groups.resId)
        assertEquals(UiText.DynamicString("t9"), chips.getValue("VEHICLE_STATUS").text)
        assertEquals(77, chips.getValue("VEHICLE_STATUS").leadingStatusIconColor)
        assertEquals("https://x/p.png", chips.getValue("WATCHERS").leadingIconUrl)
        // There are six chips in key order. Five are active, one for each of the five filters set
        // in the selection, and the remaining chip is inactive.
        assertEquals(listOf(true, true, true, true, false, true), chips.values.map { it.active })
        // Focus follows only the focusedFilter argument, so LABELS is the one focused chip even
        // though it has no value.
        assertEquals(listOf("LABELS"), chips.values.filter { it.focused }.map { it.tag })
        // A labels choice alone is enough for isFilterApplied to return true.
        assertTrue(VehicleUtils.isFilterApplied(VehiclesFilterSelection(labelsFilter = mapOf("5" to option("5")))))
    }

    @Test
    fun sheetOptionIsAddedWhenSelectedAndRemovedWhenNot() {
        val start = mapOf("1" to option("1"))
        // A selected option with a new key is added to the keys already there.
        assertEquals(setOf("1", "2"), VehicleUtils.updateSelectorSheetMap(option("2"), start).keys)
        // An unselected copy with an existing key removes that key, which leaves the map empty.
        assertEquals(emptySet<String>(), VehicleUtils.updateSelectorSheetMap(option("1").copy(selected = false), start).keys)
        // The map passed in still has its one key, so updateSelectorSheetMap returns a new map
        // instead of changing its argument.
        assertEquals(setOf("1"), start.keys)
    }
}
