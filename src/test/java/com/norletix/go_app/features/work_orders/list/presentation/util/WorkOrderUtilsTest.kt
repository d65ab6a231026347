/*
 * Checks WorkOrderUtils, which turns a filter sheet selection into a map of chips keyed by filter
 * name. A single choice shows that option's text and icon, several show a count, and an empty
 * filter shows the filter's name and is inactive. Vehicle chips are dropped when the list is
 * inside a vehicle. isFilterApplied treats only the default selection as unfiltered, and
 * updateSelectorSheetMap adds or removes options by key.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Work orders: the filter chips above the work order list, built from the filter sheet's selection. */
class WorkOrderUtilsTest {
    /**
     * The text "T"+key shows which option a chip came from; colour 42 lets the status chip's
     * colour be traced.
     */
    private fun option(key: String, url: String? = null, selected: Boolean = true) =
        SelectorSheetOption(key, UiText.DynamicString("T$key"), selected = selected, iconRemoteUrl = url, iconColor = 42)

    @Test
    fun chipsNameASingleChoiceCountSeveralAndHideVehicleFiltersInsideAVehicle() {
        val selection = WorkOrderFilterSelection(
            sortByOptions = option("DATE_OLD_TO_NEW"),
            vehicleNameFilter = mapOf("9" to option("9", url = "https://img/9")),
            serviceTaskFilter = mapOf("1" to option("1"), "2" to option("2"), "3" to option("3")),
            workOrderStatus = option("open"),
        )
        // false means not inside a vehicle; compare the true call below.
        val chips = WorkOrderUtils.getWorkOrdersFilter(false, selection, focusedFilter = WorkOrderFilters.LABELS)
        // Every filter gets a chip, in the enum's order.
        assertEquals(WorkOrderFilters.values().map { it.name }, chips.keys.toList())
        assertEquals(UiText.DynamicString("T9"), chips.getValue("VEHICLE_NAME").text)
        assertEquals("https://img/9", chips.getValue("VEHICLE_NAME").leadingIconUrl)
        val tasks = chips.getValue("SERVICE_TASK").text as UiText.DynamicStringWithRes
        // Three ticked tasks give the count "3" with the service tasks resource.
        assertEquals("3" to R.string.service_tasks_plain_text, tasks.value to tasks.resId)
        assertEquals(WorkOrderFilters.LABELS.filterName, chips.getValue("LABELS").text)
        // LABELS has no selection, so its chip is inactive and shows its name.
        assertEquals(listOf(true, true, true, false), listOf("SORT_OPTIONS", "SERVICE_TASK", "WORK_ORDER_STATUS", "LABELS").map { chips.getValue(it).active })
        assertTrue(chips.getValue("LABELS").focused)
        // DATE_OLD_TO_NEW gives the ascending sort icon.
        assertEquals(R.drawable.sort_asc, chips.getValue("SORT_OPTIONS").leadingIconResId)
        assertEquals(42, chips.getValue("WORK_ORDER_STATUS").leadingStatusIconColor)

        val inVehicle = WorkOrderUtils.getWorkOrdersFilter(true, selection)
        assertFalse("VEHICLE_NAME" in inVehicle || "VEHICLE_GROUP" in inVehicle)
    }

    @Test
    fun defaultSortCountsAsNoFilterAndAnyOtherChoiceAsApplied() {
        val none = WorkOrderFilterSelection()
        assertFalse(WorkOrderUtils.isFilterApplied(none))
        val sortChip = WorkOrderUtils.getWorkOrdersFilter(false, none).getValue("SORT_OPTIONS")
        assertEquals(WorkOrderFilters.SORT_OPTIONS.filterName, sortChip.text)
        // With no status chosen, the chip has no icon colour.
        assertNull(WorkOrderUtils.getWorkOrdersFilter(false, none).getValue("WORK_ORDER_STATUS").leadingStatusIconColor)
        // Any sort other than the default counts as a filter.
        assertTrue(WorkOrderUtils.isFilterApplied(none.copy(sortByOptions = option("NUMBER_ASC"))))
        assertTrue(WorkOrderUtils.isFilterApplied(none.copy(vehicleGroupFilter = mapOf("4" to option("4")))))
    }

    @Test
    fun sheetTicksAddAndUntickRemoveByKey() {
        val picked = WorkOrderUtils.updateSelectorSheetMap(option("5"), mapOf("4" to option("4")))
        // The new key follows the ones already there.
        assertEquals(listOf("4", "5"), picked.keys.toList())
        assertEquals(listOf("4"), WorkOrderUtils.updateSelectorSheetMap(option("5", selected = false), picked).keys.toList())
    }
}
