/*
 * Defines the closed set of events for a labor sub-line-item form: data classes carry an entered
 * value or a chosen item, while the objects carry no data. Because the class is sealed, a when
 * over these events can be exhaustive.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import java.util.Date

sealed class LaborWorkOrderSubLineItemFormScreenEvent {
    /**
     * Unit cost and hours arrive as raw String text, not as parsed numbers.
     */
    data class UpdateUnitCost(val unitCost: String) : LaborWorkOrderSubLineItemFormScreenEvent()
    data class UpdateHours(val hours: String) : LaborWorkOrderSubLineItemFormScreenEvent()
    /**
     * The line item is nullable, so this event may carry no service task.
     */
    data class ChangeLinkedServiceTask(val lineItem: WorkOrderLineItem?) : LaborWorkOrderSubLineItemFormScreenEvent()
    data class UpdateNote(val note: String) : LaborWorkOrderSubLineItemFormScreenEvent()
    data class ChangeContact(val contact: Contact) : LaborWorkOrderSubLineItemFormScreenEvent()
    data class UpdateSetLaborTimeEntry(val value: Boolean) : LaborWorkOrderSubLineItemFormScreenEvent()
    /**
     * Both time events accept a null Date.
     */
    data class UpdateLaborStartTime(val date: Date?) : LaborWorkOrderSubLineItemFormScreenEvent()
    data class UpdateLaborEndTime(val date: Date?) : LaborWorkOrderSubLineItemFormScreenEvent()
    object SelectContact : LaborWorkOrderSubLineItemFormScreenEvent()
    object SelectLinkedService : LaborWorkOrderSubLineItemFormScreenEvent()
    object DismissDialog : LaborWorkOrderSubLineItemFormScreenEvent()
    /**
     * Here and in BackClicked, confirmed defaults to false, so a no-argument instance is the
     * unconfirmed form.
     */
    data class Delete(val confirmed: Boolean = false) : LaborWorkOrderSubLineItemFormScreenEvent()
    data class BackClicked(val confirmed: Boolean = false) : LaborWorkOrderSubLineItemFormScreenEvent()
    object Save : LaborWorkOrderSubLineItemFormScreenEvent()
    object TappedDisabledHours : LaborWorkOrderSubLineItemFormScreenEvent()
}
