/*
 * Checks LaborHoursTracker, which keeps hours per sub line item and sums a task's labor. The sum
 * leaves out the line being edited, and a later entry for the same item replaces the earlier one.
 * Deleting an item or resetting the tracker removes its hours from the sum.
 */
package com.norletix.go_app.features.work_orders.util

import com.norletix.go_app.core.domain.model.toId
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Work orders: the labor hours already logged on a service task while a labor line is being edited. */
class LaborHoursTrackerTest {
    /**
     * Labor lines carry the item type "Contact"; the part below does not.
     */
    private fun labor(id: Int) = WorkOrderSubLineItem(id = id.toId(), itemType = "Contact")
    private val mechanicA = labor(1)
    private val mechanicB = labor(2)
    private val part = WorkOrderSubLineItem(id = 3.toId(), itemType = "Part")
    private val task = WorkOrderLineItem(workOrderSubLineItems = listOf(mechanicA, mechanicB, part))

    @Test
    fun sumsTheTaskLaborExceptTheLineBeingEditedAndReplacesRepeatedEntries() {
        val tracker = LaborHoursTracker()
        tracker.trackHoursForLineItem(mechanicA, 1.0)
        // This replaces the 1.0 logged above, so mechanic A counts 2.5, not 3.5.
        tracker.trackHoursForLineItem(mechanicA, 2.5)
        tracker.trackHoursForLineItem(mechanicB, 1.5)
        tracker.trackHoursForLineItem(part, 9.0)
        tracker.trackHoursForLineItem(labor(4), 7.0) // labor on another task
        // 2.5 + 1.5 = 4.0; the part's 9.0 and the other task's 7.0 are not counted.
        assertEquals(4.0, tracker.currentHoursForLineItem(task, null), 0.0)
        // Leaving out mechanic A, the line being edited, leaves only B's 1.5.
        assertEquals(1.5, tracker.currentHoursForLineItem(task, mechanicA), 0.0)
        // With no task, the sum is 0.
        assertEquals(0.0, tracker.currentHoursForLineItem(null, null), 0.0)
    }

    @Test
    fun deletedAndResetHoursNoLongerCount() {
        val tracker = LaborHoursTracker()
        tracker.trackHoursForLineItem(mechanicA, 2.0)
        tracker.trackHoursForLineItem(mechanicB, 3.0)
        tracker.deleteHoursForLineItem(mechanicB)
        // Only A's 2.0 is left after B's hours are deleted.
        assertEquals(2.0, tracker.currentHoursForLineItem(task, null), 0.0)
        tracker.reset()
        assertEquals(0.0, tracker.currentHoursForLineItem(task, null), 0.0)
    }
}
