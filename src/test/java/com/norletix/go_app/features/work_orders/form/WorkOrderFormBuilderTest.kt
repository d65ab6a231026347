package com.norletix.go_app.features.work_orders.form

import android.app.Application
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.notifications.AccountMembership
import com.norletix.go_app.models.notifications.NotificationReminder
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.form.FormViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Work order form: which rows the form shows for a work order, its vehicle's permissions and the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkOrderFormBuilderTest {
    private fun keys(rows: List<ListData>) =
        rows.mapNotNull { row -> runCatching { row.javaClass.getMethod("getKey").invoke(row) as String? }.getOrNull() }

    @Test
    fun rowsFollowTheVehicleTheReminderAndTheMeterSetting() {
        val builder = WorkOrderFormBuilder(Account(), partsLaborMarkupMvpEnabled = false)
        val tab = WorkOrderFormLineItemViewHolder.Tab.values().first()

        // No vehicle: no cost summary, no vehicle row; ending meter shown, no reminder rows.
        val plain = keys(builder.buildForm(WorkOrder(), tab))
        assertTrue(plain.containsAll(listOf("number", "status", "starting_meter_entry.value", "ending_meter_entry.value", "line_items", "description")))
        assertFalse(plain.any { it in listOf("vehicle", "subtotal", "total", "users_to_notify", "labor_markup", "starting_secondary_meter_entry.value") })

        val vehicle = Vehicle(permissions = hashMapOf("read" to hashMapOf("work_orders_cost_information" to true)), secondaryMeter = true)
        val workOrder = WorkOrder(endingMeterSameAsStart = true, laborMarkupValue = 5.0, scheduledAt = "2026-12-01T10:00:00Z",
            notificationReminder = NotificationReminder(advancedNoticeInSeconds = 3600, notificationReminderAccountMemberships = listOf(
                AccountMembership(accountMembershipId = 1), AccountMembership(accountMembershipId = 2, destroy = true))))
        val rows = builder.buildForm(workOrder, tab, vehicle = vehicle, canEditVehicle = true)
        val full = keys(rows)
        assertTrue(full.containsAll(listOf("vehicle", "starting_secondary_meter_entry.value", "subtotal", "discount", "tax_1", "total", "users_to_notify", "remind_at")))
        // Completion meter copied from the start: no ending meter rows.
        assertFalse(full.any { it.startsWith("ending_") && it.endsWith(".value") })
        // An existing labor markup shows (read only) with the feature off; the parts one at zero stays hidden.
        assertTrue("labor_markup" in full && "parts_markup" !in full)
        // A membership flagged for removal is not counted.
        assertEquals(UiText.DynamicString("1"), rows.filterIsInstance<FormViewHolder.Model>().single { it.key == "users_to_notify" }.value)
        // The reminder is gone when flagged for removal.
        assertFalse("users_to_notify" in keys(builder.buildForm(workOrder.copy(notificationReminder = workOrder.notificationReminder!!.copy(destroy = true)), tab)))
    }
}
