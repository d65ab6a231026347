/*
 * Calls the two warranty use cases directly inside runBlocking.
 * GetVehicleWarrantyOpportunitiesImpl asks the lookup about the work order's vehicle and each line
 * item's task, and the tests check which warranties come back under which task.
 * SaveVehicleWarrantyOpportunityToWorkOrderImpl writes a chosen opportunity onto its line item as
 * an attribute and returns a Result. The shared work order has Brakes (task 100), which already
 * carries warranty 2, and Tires (task 200).
 */
package com.norletix.go_app.features.warranties.data.usecase

import com.norletix.go_app.core.domain.model.toId
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyDto
import com.norletix.go_app.features.warranties.data.model.VehicleWarrantyOpportunityDto
import com.norletix.go_app.features.warranties.domain.model.Resolution
import com.norletix.go_app.features.warranties.domain.useCase.GetVehicleWarranties
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Warranties: the warranty alerts offered on a work order's service tasks, and attaching one to its line item. */
class VehicleWarrantyOpportunitiesTest {
    /** Outer boundary: the vehicle warranties lookup per service task. */
    private class FakeWarranties(val byTask: Map<Int, List<VehicleWarrantyDto>>) : GetVehicleWarranties {
        /**
         * Records each (vehicleId, serviceTaskId) pair the lookup was asked for. The lock keeps
         * the list intact if tasks are asked about concurrently.
         */
        val asked = mutableListOf<Pair<Int, Int>>()
        /**
         * getValue throws for a task id not in the map, so any lookup the test did not plan for
         * fails it.
         */
        override suspend fun invoke(vehicleId: Int, serviceTaskId: Int) =
            byTask.getValue(serviceTaskId).also { synchronized(asked) { asked += vehicleId to serviceTaskId } }
    }

    private fun warranty(id: Int) = VehicleWarrantyDto(id = id, name = "W$id")
    private fun workOrder(vehicleId: Int? = 5) = WorkOrder(
        id = 1, vehicleId = vehicleId,
        workOrderLineItems = listOf(
            WorkOrderLineItem(id = 11.toId(), itemId = 100, itemName = "Brakes",
                vehicleWarrantyOpportunities = listOf(VehicleWarrantyOpportunityDto(warrantyId = 2))),
            WorkOrderLineItem(id = 12.toId(), itemId = 200, itemName = "Tires"),
        ),
    )

    @Test
    fun offersEachNewWarrantyOnceUnderItsFirstTaskAndNothingWhenTheFlagIsOff() = runBlocking {
        // Task 100 answers warranties 1 and 2, and task 200 answers 1 and 3.
        val api = FakeWarranties(mapOf(100 to listOf(warranty(1), warranty(2)), 200 to listOf(warranty(1), warranty(3))))
        val offered = GetVehicleWarrantyOpportunitiesImpl(api) { true }(workOrder())
        assertEquals(setOf(5 to 100, 5 to 200), api.asked.toSet())
        // Warranty 2 is dropped because Brakes already has it. Warranty 1 appears once, under
        // Brakes, the first task that returns it, and 3 comes only from Tires. The result is
        // therefore (1, Brakes) and (3, Tires).
        assertEquals(listOf(1 to "Brakes", 3 to "Tires"), offered.map { it.warranty.id to it.serviceTask.name })

        val off = FakeWarranties(emptyMap())
        // Leaving out the flag lambda and the vehicle id gives an empty list. The empty map would
        // throw on any lookup, and the assert below shows none was made.
        assertEquals(emptyList<Any>(), GetVehicleWarrantyOpportunitiesImpl(off)(workOrder(vehicleId = null)))
        assertTrue(off.asked.isEmpty())
    }

    @Test
    fun attachingWritesTheAttributeOnceAndRefusesUnknownLineItemsOrNoVehicle() = runBlocking {
        // Task 100 yields only warranty 1 and task 200 yields nothing, so single() holds. A
        // resolution is added before saving.
        val offered = GetVehicleWarrantyOpportunitiesImpl(FakeWarranties(mapOf(100 to listOf(warranty(1)), 200 to emptyList()))) { true }(workOrder())
            .single().copy(resolution = Resolution("Squeal", "Worn pad", "Replaced"))
        val save = SaveVehicleWarrantyOpportunityToWorkOrderImpl()
        val once = save(workOrder(), offered).getOrThrow()
        // Saving the already saved order again must not add a second attribute, which single()
        // below checks.
        val twice = save(once, offered).getOrThrow()
        val item = twice.workOrderLineItems!!.first { it.id == 11.toId() }
        val attr = item.vehicleWarrantyOpportunitiesAttributes!!.single()
        // The attribute carries warranty 1, the order's vehicle 5, the resolution's cause "Worn
        // pad", and destroy set to false.
        assertEquals(listOf<Any?>(1, 5, "Worn pad", false), listOf(attr.warrantyId, attr.vehicleId, attr.cause, attr.destroy))
        // The item's opportunities keep the existing 2 and then list the new 1.
        assertEquals(listOf(2, 1), item.vehicleWarrantyOpportunities!!.map { it.warrantyId })
        // The save adds no line item and drops none.
        assertEquals(2, twice.workOrderLineItems!!.size)

        // Pointing the task at line item 99, which the order lacks, must fail with
        // NoMatchingLineItem.
        val elsewhere = offered.copy(serviceTask = offered.serviceTask.copy(lineItemId = 99.toId()))
        assertTrue(save(workOrder(), elsewhere).exceptionOrNull() is NoMatchingLineItem)
        // An order with no vehicle fails with IllegalArgumentException.
        assertTrue(save(workOrder(vehicleId = null), offered).exceptionOrNull() is IllegalArgumentException)
    }
}
