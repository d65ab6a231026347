/*
 * Tests the `WorkOrder` extensions that write picked part warranty opportunities onto the order's
 * sub line items and count the current picks. A selection group names one sub line item by id and
 * lists opportunities with a picked flag. The result is checked on the sub line item's attribute
 * list, including entries the group does not mention. A second test covers the count before any
 * picks are applied.
 */
package com.norletix.go_app.view_models.work_order.useCase

import com.norletix.go_app.core.domain.model.toId
import com.norletix.go_app.core.functional.Selectable
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty.WarrantyCoverage
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunitySelectionGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WarrantyOpportunityAttr
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.OffsetDateTime

/** Work orders: writing the part warranty claims picked on the warranty screen back onto the order's part lines. */
class PartWarrantyOpportunitySelectionTest {
    /**
     * Builds an opportunity where only the original id and the optional own id vary.
     */
    private fun opportunity(original: Long, id: Long? = null) = PartWarrantyOpportunity(
        "BRK-1", "Pads", WarrantyCoverage.Lifetime, false, OffsetDateTime.parse("2026-01-05T10:00:00Z"), "#41", original, id,
    )

    @Test
    fun pickedClaimsAreSentAndDroppedOrUnpickedOnesAreSentForRemoval() {
        // Sub line item 1 sits directly on the order with an existing attribute (300, 7); item 2
        // is nested under a line item with (400, 8).
        val direct = WorkOrderSubLineItem(id = 1.toId(), warrantyOpportunitiesAttributes = mutableListOf(WarrantyOpportunityAttr(300, 7)))
        val nested = WorkOrderSubLineItem(id = 2.toId(), warrantyOpportunitiesAttributes = mutableListOf(WarrantyOpportunityAttr(400, 8)))
        val order = WorkOrder(workOrderSubLineItems = listOf(direct), workOrderLineItems = listOf(WorkOrderLineItem(workOrderSubLineItems = listOf(nested))))
        // The group targets sub line item 1: opportunity 100 is picked and has no id yet, and
        // opportunity 200, which has id 6, is not picked.
        val picks = OpportunitySelectionGroup(1.toId(), 5, "BRK-1", listOf(Selectable(opportunity(100), true), Selectable(opportunity(200, 6), false)))

        order.applyPartWarrantyOpportunities(listOf(picks))

        // Picked 100 is added with no id and false, unpicked 200 keeps id 6 with true, and the
        // existing 300, absent from the group, is also set to true for removal.
        assertEquals(
            listOf(WarrantyOpportunityAttr(100, null, false), WarrantyOpportunityAttr(200, 6, true), WarrantyOpportunityAttr(300, 7, true)),
            order.workOrderSubLineItems!!.single().warrantyOpportunitiesAttributes,
        )
        // The nested item, which no group names, still has its attribute set to true.
        assertEquals(listOf(WarrantyOpportunityAttr(400, 8, true)), order.workOrderLineItems!!.single().workOrderSubLineItems!!.single().warrantyOpportunitiesAttributes)
        // Only the picked opportunity 100 is counted.
        assertEquals(1, order.currentSelectedPartWarrantyOpportunitiesCount)
    }

    @Test
    fun countFallsBackToTheServerCountUntilClaimsAreEdited() {
        // With no claims applied, the count is the server's
        // `selectedPartWarrantyOpportunitiesCount`, or 0 when that is not set.
        assertEquals(4, WorkOrder(selectedPartWarrantyOpportunitiesCount = 4).currentSelectedPartWarrantyOpportunitiesCount)
        assertEquals(0, WorkOrder().currentSelectedPartWarrantyOpportunitiesCount)
    }
}
