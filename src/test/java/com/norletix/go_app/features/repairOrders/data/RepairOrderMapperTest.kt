/*
 * Checks two ServiceEntry extensions: getRepairOrderStatus, which turns the shop's status and
 * payment strings into the status step shown, and getRepairOrderStatusState, which builds the card
 * model. The default locale and time zone are pinned to US and UTC before each test and restored
 * after it, because the card's time text depends on both.
 */
package com.norletix.go_app.features.repairOrders.data

import com.norletix.go_app.features.repairOrders.ui.states.RepairOrderStatus
import com.norletix.go_app.models.service_entry.RepairOrder
import com.norletix.go_app.models.service_entry.ServiceEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

/** Repair orders: the status card of a repair order, resolved from the shop's status and payment state. */
class RepairOrderMapperTest {
    /**
     * Read at construction, which comes before pin() replaces the defaults, so restore() can put
     * back the JVM's own values.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before fun pin() { Locale.setDefault(Locale.US); TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }
    @After fun restore() { Locale.setDefault(locale); TimeZone.setDefault(zone) }

    /**
     * Builds an entry with only the shop status and payment status set.
     */
    private fun status(status: String?, payment: String? = null) =
        ServiceEntry(autoIntegrateRepairOrderStatus = status, repairOrderPaymentStatus = payment).getRepairOrderStatus()

    @Test
    fun shopStatusesMapToTheStepsShownAndAwaitedPaymentOutranksCompletion() {
        assertEquals(RepairOrderStatus.COMPLETED, status("paid"))
        assertEquals(RepairOrderStatus.COMPLETED, status("invoiced", "ro_paid"))
        // An awaited payment outranks reconciliation: awaiting_reconciliation with
        // ro_awaiting_payment gives PAYMENT_NEEDED, while auto_approved with the same payment
        // still gives REPAIR_IN_PROGRESS.
        assertEquals(RepairOrderStatus.PAYMENT_NEEDED, status("awaiting_reconciliation", "ro_awaiting_payment"))
        assertEquals(RepairOrderStatus.REPAIR_IN_PROGRESS, status("auto_approved", "ro_awaiting_payment"))
        assertEquals(RepairOrderStatus.SHOP_REVISING_RO, status("rejected"))
        assertEquals(RepairOrderStatus.NEEDS_APPROVAL, status("submitted"))
        // A missing status falls back to NEEDS_APPROVAL, the same step as "submitted".
        assertEquals(RepairOrderStatus.NEEDS_APPROVAL, status(null))
    }

    @Test
    fun cardCarriesTheEntryAndShowsTheEventTimeWithAFullDateOnceOld() {
        val entry = ServiceEntry(
            id = 4, vehicleId = 9, vehicleName = "Truck 9", vendorName = "Main St Garage",
            autoIntegrateRepairOrderId = 77, autoIntegrateRepairOrderStatus = "approved",
            repairOrder = RepairOrder(id = 1, maintenanceProviderId = 31, aiWorkCompletedAt = "2019-05-05T10:00:00.000Z"),
            repairOrderEventTimeStamp = "2020-01-02T15:04:00.000Z",
        )
        val card = entry.getRepairOrderStatusState()
        assertEquals(77, card.repairOrderNumber)
        assertEquals(RepairOrderStatus.REPAIR_IN_PROGRESS, card.status)
        // The event stamp 15:04 UTC on 2 January 2020 is shown as "01/02/2020 3:04 PM" under the
        // pinned US locale and UTC zone.
        assertEquals("01/02/2020 3:04 PM", card.lasUpdatedTime)
        assertEquals(listOf<Any?>(4, 9, "Truck 9", "Main St Garage", 31), listOf(card.serviceEntryId, card.vehicleId, card.vehicleName, card.location, card.maintenanceProviderId))

        // An entry with no repair order id and no stamps gives number -1 and empty strings for
        // both time fields.
        val bare = ServiceEntry(autoIntegrateRepairOrderStatus = "rejected").getRepairOrderStatusState()
        assertEquals(-1, bare.repairOrderNumber)
        assertEquals("" to "", bare.lastUpdated to bare.lasUpdatedTime)
    }
}
