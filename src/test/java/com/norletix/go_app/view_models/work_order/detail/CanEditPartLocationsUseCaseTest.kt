/*
 * Calls CanEditPartLocationsUseCase on work orders built from direct sub line items plus one line
 * item that holds nested ones. The first test shows that both lists are checked. For a regular
 * user, editing is allowed only when each selected partLocationDetailId is among the ids of the
 * part's locations; an unset selection passes. Admin and owner accounts pass even with an unknown
 * location, and so does an order with no parts.
 */
package com.norletix.go_app.view_models.work_order.detail

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Work orders: whether the user may edit the part locations chosen on a work order's parts. */
class CanEditPartLocationsUseCaseTest {
    private val user = Account(userType = "regular")

    // A part stocked at location detail 7 (part location 70) and detail 8 (part location 80).
    private fun partLine(selectedDetail: Int?) = WorkOrderSubLineItem(
        part = Part(partLocations = listOf(PartLocation(id = 7, partLocationId = 70), PartLocation(id = 8, partLocationId = 80))),
        partLocationDetailId = selectedDetail,
    )

    /**
     * The nested list always sits inside one line item, which is empty when no nested items are
     * given. The use case result comes from invoking the use case.
     */
    private fun canEdit(account: Account, vararg direct: WorkOrderSubLineItem, nested: List<WorkOrderSubLineItem> = emptyList()) =
        CanEditPartLocationsUseCase(
            account,
            WorkOrder(workOrderSubLineItems = direct.toList(), workOrderLineItems = listOf(WorkOrderLineItem(workOrderSubLineItems = nested))),
        )()

    @Test
    fun usersMayEditOnlyWhenEverySelectedLocationIsAKnownStockLocation() {
        // 7 is a stock location id and null is no selection, so the first call passes. 9 is not
        // among 7 and 8, so one such line makes the whole order fail.
        assertTrue(canEdit(user, partLine(7), partLine(null)))
        assertFalse(canEdit(user, partLine(7), partLine(9)))
        assertFalse(canEdit(user, nested = listOf(partLine(9))))
        // A nested line with a known location passes, and with 9 it fails, so nested items are
        // checked too.
        assertTrue(canEdit(user, nested = listOf(partLine(8))))
    }

    @Test
    fun adminsOwnersAndOrdersWithoutPartsAlwaysMayEdit() {
        assertTrue(canEdit(Account(userType = "admin"), partLine(9)))
        assertTrue(canEdit(Account(userType = "owner"), nested = listOf(partLine(9))))
        // No sub line items at all gives true.
        assertTrue(canEdit(user))
    }
}
