/*
 * Turns a work order sub line item, its vehicle and its labor time log into the ordered list of
 * row models for the item's details screen. buildForm is the only entry point that assembles rows.
 * It calls the generate methods in a fixed order and puts untitled section headers between groups.
 * Cost rows, the inventory row and the time entry rows are added only when their conditions hold.
 * Each generator checks the account passed to the constructor for the labor time entry update
 * permission and makes its row editable, a selector or read-only. Input rows carry a string key
 * from FormKeys that names their field.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatCurrency
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.Text
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolder
import com.norletix.go_app.views.list.CenteredListViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData

/**
 * When account is null, every canUpdate check here is false, so permission-gated rows fall back to
 * read-only. The currency symbol passed to formatting and to the row models is then null.
 */
class WorkOrderSubLineItemDetailsFormBuilder(val account: Account?) : FormBuilder<WorkOrderSubLineItem>() {

    /**
     * Rows come out in screen order, so the order of the add calls is the layout. For example, a
     * contact with a started time log on a vehicle without cost permission gives 13 rows: header,
     * blank, quantity, blank, linked service, time entry header, start, end, notes header, notes,
     * blank, delete, blank.
     */
    fun buildForm(vehicle: Vehicle?, workOrderSubLineItem: WorkOrderSubLineItem, timeLog: WorkOrderLaborTimeEntry): List<ListData> {
        val list: ArrayList<ListData> = ArrayList()

        // A log marked for destruction or never started counts as no log. endedAt may still be
        // null for a running log.
        val hasTimeLog: Boolean = !timeLog.destroy && timeLog.startedAt != null

        list.add(generateHeader(workOrderSubLineItem))
        list.add(generateSectionHeaderModel(null))
        // A null vehicle is treated like one without cost permission, so only the quantity row is
        // shown.
        if (vehicle != null && vehicle.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)) {
            list.addAll(arrayListOf(
                generateQuantityModel(workOrderSubLineItem.quantity, workOrderSubLineItem.type(), hasTimeLog),
                generateUnitCostModel(workOrderSubLineItem.unitCost, workOrderSubLineItem.type()),
                generateSubtotal(workOrderSubLineItem.subtotal(), workOrderSubLineItem.type())))
        } else {
            list.add(generateQuantityModel(workOrderSubLineItem.quantity, workOrderSubLineItem.type(), hasTimeLog))
        }

        // The location is looked up on the part by partLocationDetailId. A missing part or
        // location gives null, and the row then carries the no-adjustment hint.
        if (workOrderSubLineItem.type() == WorkOrderSubLineItem.ItemType.PART) {
            list.addAll(arrayListOf(
                generateSectionHeaderModel(null),
                generateInventoryAdjustment(workOrderSubLineItem.part?.partLocation(workOrderSubLineItem.partLocationDetailId))
            ))
        }

        // Every item type gets the linked service row. Only its editability varies.
        list.addAll(arrayListOf(
            generateSectionHeaderModel(null),
            generateLinkedService(workOrderSubLineItem.linkedLineItem()?.itemName, workOrderSubLineItem.type())
        ))

        // Start and end rows appear only for contacts with a live time log, matching the quantity
        // row becoming uneditable in that case.
        if (workOrderSubLineItem.type() == WorkOrderSubLineItem.ItemType.CONTACT && hasTimeLog) {
            list.addAll(arrayListOf(
                generateTimeEntrySectionHeader(),
                generateStartTime(timeLog.startedAt),
                generateEndTime(timeLog.endedAt)
            ))
        }

        // Notes and delete are added for every item, without any permission check, and a blank
        // header closes the list.
        list.addAll(arrayListOf(
            generateSectionHeaderModel(R.string.fragment_work_order_sub_line_item_details_form_notes),
            generateNotesModel(workOrderSubLineItem.description),
            generateSectionHeaderModel(null),
            generateDeleteModel(),
            generateSectionHeaderModel(null),
        ))

        return list
    }

    /**
     * Only contacts and parts get an image and subtitle. Every other type gets null for both,
     * while the title is always itemName.
     */
    private fun generateHeader(workOrderSubLineItem: WorkOrderSubLineItem): WorkOrderSubLineItemDetailsFormHeaderViewHolder.Model {
        val defaultImageUrl: String? = when (workOrderSubLineItem.type()) {
            WorkOrderSubLineItem.ItemType.CONTACT -> workOrderSubLineItem.contact?.defaultImageUrl
            WorkOrderSubLineItem.ItemType.PART -> workOrderSubLineItem.part?.defaultImageUrlMedium
            else -> null
        }
        val subtitle: String? = when (workOrderSubLineItem.type()) {
            WorkOrderSubLineItem.ItemType.CONTACT -> workOrderSubLineItem.contact?.groupName
            WorkOrderSubLineItem.ItemType.PART -> workOrderSubLineItem.part?.description
            else -> null
        }
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true

        return WorkOrderSubLineItemDetailsFormHeaderViewHolder.Model(workOrderSubLineItem.type(), canUpdate, defaultImageUrl, workOrderSubLineItem.itemName, subtitle)
    }

    /**
     * Parts always get a decimal input. Contact hours are editable only when there is no time log
     * and the account can update. For example, a contact with a time log shows UNEDITABLE even
     * with permission. Any other type is UNEDITABLE.
     */
    fun generateQuantityModel(quantity: Double?, itemType: WorkOrderSubLineItem.ItemType?, hasTimeLog: Boolean): FormInlineViewHolder.Model {
        val isContact = itemType == WorkOrderSubLineItem.ItemType.CONTACT
        val isPart = itemType == WorkOrderSubLineItem.ItemType.PART
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true

        val valueType = when {
            isPart -> FormInlineViewHolder.ValueType.NUMBER_DECIMAL
            isContact -> {
                if (hasTimeLog || !canUpdate) { FormInlineViewHolder.ValueType.UNEDITABLE } else { FormInlineViewHolder.ValueType.NUMBER_DECIMAL }
            }
            else -> FormInlineViewHolder.ValueType.UNEDITABLE
        }

        // A type other than contact or part gets no title.
        val titleTextRes: Int? = when (itemType) {
            WorkOrderSubLineItem.ItemType.CONTACT -> R.string.fragment_work_order_sub_line_item_details_form_hours
            WorkOrderSubLineItem.ItemType.PART -> R.string.fragment_work_order_sub_line_item_details_form_quantity
            else -> null
        }

        // A null quantity gives a null selected value rather than zero. Otherwise the number is
        // formatted with formatNumber.
        return FormInlineViewHolder.Model(key = FormKeys.QUANTITY.key, title = titleTextRes?.let { UiText.StringResource(it) }, selectedValue = quantity?.formatNumber(), required = false, valueType = valueType, hint = "0.0")
    }

    /**
     * Unlike the quantity row, this ignores the time log: a contact rate stays editable with
     * permission even while a time log exists.
     */
    fun generateUnitCostModel(unitCost: Double?, itemType: WorkOrderSubLineItem.ItemType?): FormInlineViewHolder.Model {
        val isContact = itemType == WorkOrderSubLineItem.ItemType.CONTACT
        val isPart = itemType == WorkOrderSubLineItem.ItemType.PART
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true
        // The "$" fallback feeds only the title string. The value formatting and the model's
        // currencySymbol get the account's raw symbol, which may be null.
        val currencySymbol = account?.currencySymbol ?: "$"

        val valueType = if (isPart || (isContact && canUpdate)) { FormInlineViewHolder.ValueType.NUMBER_CURRENCY } else { FormInlineViewHolder.ValueType.UNEDITABLE }

        val titleText = when (itemType) {
            // These titles are formatted right away with the symbol through the application
            // context. That is why they are wrapped as DynamicString rather than StringResource.
            WorkOrderSubLineItem.ItemType.CONTACT -> AlviVioApplication.applicationContext().getString(R.string.fragment_work_order_sub_line_item_details_form_hourly_rate, currencySymbol)
            WorkOrderSubLineItem.ItemType.PART -> AlviVioApplication.applicationContext().getString(R.string.fragment_work_order_sub_line_item_details_form_unit_cost, currencySymbol)
            else -> null
        }
        return FormInlineViewHolder.Model(key = FormKeys.UNIT_COST.key, title = titleText?.let { UiText.DynamicString(it) }, selectedValue = unitCost?.formatCurrency(account?.currencySymbol), required = false, valueType = valueType, hint = "0.0", currencySymbol = account?.currencySymbol)
    }

    /**
     * The subtotal row uses ValueType.NONE for every type, so it is display only. Its hint
     * resource marks it as automatically calculated.
     */
    fun generateSubtotal(subtotal: Double?, itemType: WorkOrderSubLineItem.ItemType?): FormInlineViewHolder.Model {
        val titleTextRes: Int? = when (itemType) {
            WorkOrderSubLineItem.ItemType.CONTACT -> R.string.fragment_work_order_sub_line_item_details_form_labor_subtotal
            WorkOrderSubLineItem.ItemType.PART -> R.string.fragment_work_order_sub_line_item_details_form_parts_subtotal
            else -> null
        }
        return FormInlineViewHolder.Model(key = FormKeys.SUBTOTAL.key, title = titleTextRes?.let { UiText.StringResource(it) }, selectedValue = subtotal?.formatCurrency(account?.currencySymbol), hintResourceId = R.string.fragment_work_order_sub_line_item_details_form_automatically_calculated, required = false, valueType = FormInlineViewHolder.ValueType.NONE, currencySymbol = account?.currencySymbol)
    }

    /**
     * This row is always a selector with the indicator off and no permission check. A null
     * location leaves valueText null.
     */
    fun generateInventoryAdjustment(partLocation: PartLocation?): FormViewHolder.Model {
        return FormViewHolder.Model(key = FormKeys.INVENTORY_ADJUSTMENT.key, titleTextRes = R.string.fragment_work_order_sub_line_item_details_form_inventory_adjustment, indicatorEnabled = false, valueText = partLocation?.name, hintTextRes = R.string.fragment_work_order_sub_line_item_details_form_no_adjustment, valueType = FormViewHolder.ValueType.SELECTOR)
    }

    /**
     * The rule matches the unit cost row: parts are always a selector, contacts only with update
     * permission, and every other case is uneditable.
     */
    fun generateLinkedService(linkedLineItemName: String?, itemType: WorkOrderSubLineItem.ItemType?): FormViewHolder.Model {
        val isPart = itemType == WorkOrderSubLineItem.ItemType.PART
        val isContact = itemType == WorkOrderSubLineItem.ItemType.CONTACT
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true
        return FormViewHolder.Model(key = FormKeys.LINKED_SERVICE.key, titleTextRes = R.string.fragment_work_order_sub_line_item_details_form_linked_service, valueText = linkedLineItemName, valueType = if (isPart || (isContact && canUpdate)) { FormViewHolder.ValueType.SELECTOR } else { FormViewHolder.ValueType.UNEDITABLE }, hintTextRes = R.string.fragment_work_order_sub_line_item_details_form_none)
    }

    /**
     * Without update permission the button's resource id is null, so the header is built with no
     * button text resource.
     */
    private fun generateTimeEntrySectionHeader(): ButtonSectionHeaderViewHolder.Model {
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true
        return ButtonSectionHeaderViewHolder.Model(title = Text(Text.Action.RESOURCE_FIRST, resourceId = R.string.fragment_work_order_sub_line_item_details_form_time_entry), buttonText = Text(Text.Action.RESOURCE_FIRST, resourceId = if (canUpdate) { R.string.fragment_work_order_sub_line_item_details_form_remove } else { null }))
    }

    /**
     * The stored timestamp string is parsed and reformatted for display. A null start leaves the
     * value null. With permission the row uses the DATE value type.
     */
    fun generateStartTime(startTime: String?): FormInlineViewHolder.Model {
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true
        return FormInlineViewHolder.Model(key = FormKeys.START_TIME.key, title = UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_start_time), required = false, selectedValue = startTime?.parseTimeStamp()?.formatToMonthDayYearTime(), valueType = if (canUpdate) { FormInlineViewHolder.ValueType.DATE } else { FormInlineViewHolder.ValueType.UNEDITABLE })
    }

    /**
     * Same handling as the start time. A running log with a null endedAt gives a null value.
     */
    fun generateEndTime(endTime: String?): FormInlineViewHolder.Model {
        val canUpdate: Boolean = account?.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES) == true
        return FormInlineViewHolder.Model(key = FormKeys.END_TIME.key, title = UiText.StringResource(R.string.fragment_work_order_sub_line_item_details_form_end_time), required = false, selectedValue = endTime?.parseTimeStamp()?.formatToMonthDayYearTime(), valueType = if (canUpdate) { FormInlineViewHolder.ValueType.DATE } else { FormInlineViewHolder.ValueType.UNEDITABLE })
    }

    /**
     * The notes row is multi-line and never gated on permission. A null description gives an empty
     * value with the notes hint.
     */
    fun generateNotesModel(notes: String?): FormViewHolder.Model {
        return FormViewHolder.Model(key = FormKeys.NOTES.key, valueText = notes, valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT, hintTextRes = R.string.fragment_work_order_sub_line_item_details_form_notes_hint)
    }

    /**
     * The delete row has no form key, so it is told apart by its model type rather than by
     * FormKeys.
     */
    fun generateDeleteModel(): CenteredListViewHolder.Model {
        return CenteredListViewHolder.Model(textColorId = R.color.fl_danger, textResourceId = R.string.fragment_work_order_sub_line_item_details_form_delete)
    }

    /**
     * Each key string is the identifier set on the matching row model by the generators above.
     */
    enum class FormKeys(val key: String) {
        QUANTITY("quantity"),
        UNIT_COST("unit_cost"),
        SUBTOTAL("subtotal"),
        INVENTORY_ADJUSTMENT("inventory_adjustment"),
        LINKED_SERVICE("linked_service"),
        START_TIME("start_time"),
        END_TIME("end_time"),
        NOTES("notes")
    }
}
