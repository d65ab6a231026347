/*
 * Models a maintenance work order as a Parcelable object that Gson maps to and from server JSON,
 * and derives its money totals, meter text and related objects from that data. Contact, status,
 * issuer and vendor are kept as flat id and name fields and rebuilt into objects on request. Line
 * items own sub line items, while further sub line items can sit directly on the work order as
 * unlinked items. Mutating methods such as updateLineItem and sublineItemAdded assign fresh lists
 * rather than editing the old ones. calculateTotalAmount reads laborSubtotal, so
 * refreshLaborPartsSubtotals should run first after items change.
 */
package com.norletix.go_app.models.work_order

import android.location.Location
import android.os.Parcelable
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.roundTwoDecimalPlaces
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.TaxType
import com.norletix.go.common.model.User
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.notifications.NotificationReminder
import com.norletix.go_app.models.notifications.NotificationReminderAttributes
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date
import java.util.HashMap
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.service_task.ServiceTaskPart
import com.norletix.go_app.repositories.part.PartRepository

@Parcelize
data class WorkOrder(
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var activeLaborTimeEntry: WorkOrderLaborTimeEntry? = null,
    override var comments: List<Comment>? = arrayListOf(),
    override var commentsAttributes: List<Comment>? = arrayListOf(),
    var expectedCompletedAt: String? = null,
    var completedAt: String? = null,
    var contactImageUrl: String? = null,
    var contactId: Int? = null,
    var contactName: String? = null,
    var createdAt: String? = null,
    override var customFields: @RawValue HashMap<String, Any?>? = hashMapOf(),
    var description: String? = null,
    var discount: Double? = null,
    var discountPercentage: Double? = null,
    var discountType: DiscountType? = DiscountType.PERCENTAGE,
    override var documents: List<Document>? = arrayListOf(),
    override var documentsAttributes: List<Document>? = arrayListOf(),
    var durationInSeconds: Int? = null,
    var id: Int? = null,
    var invoiceNumber: String? = null,
    override var images: List<Image>? = arrayListOf(),
    override var imagesAttributes: List<Image>? = arrayListOf(),
    override var isWatched: Boolean? = null,
    var issuedAt: String? = null,
    var issuedById: Int? = null,
    var issuedByName: String? = null,
    var issues: List<Issue>? = arrayListOf(),
    var issueIds: Set<Int> = setOf(),
    var labels: List<Label>? = arrayListOf(),
    var labelIds: List<Int>? = arrayListOf(),
    var laborSubtotal: Double? = null,
    var meterEntry: MeterEntry? = null,
    var meterEntryAttributes: MeterEntry? = null,
    var startingMeterEntry: MeterEntry? = null,
    var startingMeterEntryAttributes: MeterEntry? = null,
    var number: String? = null,
    var partsSubtotal: Double? = null,
    var purchaseOrderNumber: String? = null,
    @SerializedName("vmrs_repair_priority_class_id")
    var repairPriorityClassId: Int? = null,
    @SerializedName("vmrs_repair_priority_class")
    var repairPriorityClass: RepairPriorityClass? = null,
    var secondaryMeterEntry: MeterEntry? = null,
    var secondaryMeterEntryAttributes: MeterEntry? = null,
    var startingSecondaryMeterEntry: MeterEntry? = null,
    var startingSecondaryMeterEntryAttributes: MeterEntry? = null,
    @SerializedName("selected_part_warranty_opportunities_count")
    var selectedPartWarrantyOpportunitiesCount: Int? = null,
    var state: String? = null,
    var scheduledAt: String? = null,
    var notificationReminder: NotificationReminder? = null,
    var notificationRemindersAttributes: List<NotificationReminderAttributes>? = null,
    var startedAt: String? = null,
    @SerializedName("tax_1")
    var tax1: Double? = null,
    @SerializedName("tax_1_percentage")
    var tax1Percentage: Double? = null,
    @SerializedName("tax_1_type")
    var tax1Type: TaxType? = TaxType.PERCENTAGE,
    @SerializedName("tax_2")
    var tax2: Double? = null,
    @SerializedName("tax_2_percentage")
    var tax2Percentage: Double? = null,
    @SerializedName("tax_2_type")
    var tax2Type: TaxType? = TaxType.PERCENTAGE,
    var totalAmount: Double? = null,
    var updatedAt: String? = null,
    var vehicleId: Int? = null,
    var vehicleName: String? = null,
    var vendorId: Int? = null,
    var vendorName: String? = null,
    override var watchersCount: Int? = null,
    var workOrderLineItems: List<WorkOrderLineItem>? = arrayListOf(),
    var workOrderLineItemsAttributes: List<WorkOrderLineItem>? = null,
    var workOrderStatusColor: String? = null,
    var workOrderStatusId: Int? = null,
    var workOrderStatusName: String? = null,
    var workOrderSubLineItems: List<WorkOrderSubLineItem>? = arrayListOf(),
    var workOrderSubLineItemsAttributes: List<WorkOrderSubLineItem>? = null,
    var createdBeforeInventoryValuationMigration: Boolean? = null,
    var hasArchivedPartLocations: Boolean? = null,
    @SerializedName("warranty_credits_type")
    var warrantyCreditsType: WarrantyCreditsType? = WarrantyCreditsType.PERCENTAGE,
    @SerializedName("warranty_credits")
    var warrantyCreditsValue: Double? = null,
    @SerializedName("warranty_credits_percentage")
    var warrantyCreditsPercentage: Double? = null,
    @SerializedName("parts_markup_type")
    var partsMarkupType: MarkupType? = MarkupType.PERCENTAGE,
    @SerializedName("parts_markup")
    var partsMarkupValue: Double = 0.0,
    @SerializedName("parts_markup_percentage")
    var partsMarkupPercentage: Double = 0.0,
    @SerializedName("labor_markup_type")
    var laborMarkupType: MarkupType? = MarkupType.PERCENTAGE,
    @SerializedName("labor_markup")
    var laborMarkupValue: Double = 0.0,
    @SerializedName("labor_markup_percentage")
    var laborMarkupPercentage: Double = 0.0,
    var endingMeterSameAsStart: Boolean = false,
    var endingMeterEntry: MeterEntry? = null,
    var endingMeterEntryAttributes: MeterEntry? = null,
    var endingSecondaryMeterEntry: MeterEntry? = null,
    var endingSecondaryMeterEntryAttributes: MeterEntry? = null,
) : Parcelable, Attachable, CustomFieldable, Selectable, Watchable {
    // The parsed default tax goes into both the amount and the percentage field, so the value is
    // the same whichever tax type is later chosen. Both taxes share one defaultTaxType. A null
    // user leaves the issuer id and name null.
    constructor(taxSettings: TaxSettings, user: User?) : this(
        issuedAt = Date().formatToServerTimestamp(),
        issuedById = user?.contactId,
        issuedByName = user?.displayName(),
        tax1 = taxSettings.defaultTax1?.parseNumber(),
        tax1Percentage = taxSettings.defaultTax1?.parseNumber(),
        tax1Type = taxSettings.defaultTaxType,
        tax2 = taxSettings.defaultTax2?.parseNumber(),
        tax2Percentage = taxSettings.defaultTax2?.parseNumber(),
        tax2Type = taxSettings.defaultTaxType,
    )

    // Returns a contact only when contactId is set. Its name and image may still be null.
    fun assignedContact(): Contact? =
        contactId?.let {
            Contact(
                id = contactId,
                defaultImageUrl = contactImageUrl,
                name = contactName,
            )
        }

    override fun attachableId(): Int? = id

    // The attachable name is the vehicle name, while displayText returns the work order number.
    override fun attachableName(): String? = vehicleName

    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.WORK_ORDERS

    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.WorkOrder

    // Markups apply to the line items' parts and labor costs. Discount and warranty credits apply
    // to subtotal(). Taxes apply to the subtotal after discount and credits, so markup is never
    // taxed. Example: subtotal 100 with laborSubtotal 40, a 10% discount, no credits, tax1 at 8%
    // and taxFreeLabor true. Tax is (100 - 40 - 10) * 0.08 = 4.00, and the total is 100 - 10 + 4 =
    // 94 when there is no markup or tax2.
    fun calculateTotalAmount(taxFreeLabor: Boolean, showTax2: Boolean): Double {
        val subtotal = this.subtotal()
        val partsMarkup = when (partsMarkupType) {
            // Example: a parts total of 250 at 10% gives 25.00. Any other type, including null,
            // uses the fixed partsMarkupValue as it stands.
            MarkupType.PERCENTAGE -> (calculatedPartsTotal() * (partsMarkupPercentage * 0.01)).roundTwoDecimalPlaces()
            else -> partsMarkupValue
        }
        val laborMarkup = when (laborMarkupType) {
            MarkupType.PERCENTAGE -> (calculatedLaborTotal() * (laborMarkupPercentage * 0.01)).roundTwoDecimalPlaces()
            else -> laborMarkupValue
        }

        // A null percentage counts as 0. Every non-PERCENTAGE type, null included, takes the fixed
        // discount, or 0 when that is null.
        val fixedDiscount = when (discountType) {
            DiscountType.PERCENTAGE -> ((discountPercentage ?: 0.0) * 0.01 * subtotal).roundTwoDecimalPlaces()
            else -> discount ?: 0.0
        }

        val warrCredits = when (warrantyCreditsType) {
            WarrantyCreditsType.PERCENTAGE -> ((warrantyCreditsPercentage ?: 0.0) * 0.01 * subtotal).roundTwoDecimalPlaces()
            else -> warrantyCreditsValue ?: 0.0
        }

        val tax1Amount = when (tax1Type) {
            TaxType.PERCENTAGE ->
                when {
                    // With labor taxable, the whole discounted subtotal is taxed, and this branch
                    // returns the product without rounding.
                    !taxFreeLabor -> (subtotal - fixedDiscount - warrCredits) * ((tax1Percentage ?: 0.0) * 0.01)
                    // When both stored subtotals are exactly 0.0 but items have a subtotal, labor
                    // cannot be split out, so the whole amount is taxed. A null stored subtotal
                    // fails this test and falls to the else branch, where null labor counts as 0.
                    partsSubtotal == 0.0 && laborSubtotal == 0.0 && subtotal > 0.0 -> (
                        (subtotal - fixedDiscount - warrCredits) *
                            ((tax1Percentage ?: 0.0) * 0.01)
                        ).roundTwoDecimalPlaces()
                    else -> (
                        (subtotal - (laborSubtotal ?: 0.0) - fixedDiscount - warrCredits) *
                            ((tax1Percentage ?: 0.0) * 0.01)
                        ).roundTwoDecimalPlaces()
                }
            else -> tax1 ?: 0.0
        }

        // When showTax2 is false, tax2 adds nothing, whatever tax2 and its percentage hold.
        val tax2Amount = when {
            showTax2 -> when (tax2Type) {
                TaxType.PERCENTAGE ->
                    when {
                        !taxFreeLabor -> (subtotal - fixedDiscount - warrCredits) * ((tax2Percentage ?: 0.0) * 0.01)
                        partsSubtotal == 0.0 && laborSubtotal == 0.0 && subtotal > 0.0 -> {
                            (
                                (subtotal - fixedDiscount - warrCredits) *
                                    ((tax2Percentage ?: 0.0) * 0.01)
                                ).roundTwoDecimalPlaces()
                        }
                        else -> (
                            (subtotal - (laborSubtotal ?: 0.0) - fixedDiscount - warrCredits) *
                                ((tax2Percentage ?: 0.0) * 0.01)
                            ).roundTwoDecimalPlaces()
                    }
                else -> tax2 ?: 0.0
            }
            else -> 0.0
        }

        return subtotal - fixedDiscount - warrCredits + partsMarkup + laborMarkup + tax1Amount + tax2Amount
    }

    // Sums only the line items' laborCost fields, with null counting as 0. Sub line items on the
    // work order itself are not included.
    fun calculatedLaborTotal(): Double {
        return lineItems()?.sumByDouble { it.laborCost ?: 0.0 } ?: 0.0
    }

    fun calculatedPartsTotal(): Double {
        return lineItems()?.sumByDouble { it.partsCost ?: 0.0 } ?: 0.0
    }

    // Case-insensitive, so "Completed" also matches. A null state gives false.
    val completed: Boolean
        get() = state?.lowercase() == "completed"

    // Unlinked sub line items are searched first, then the sub items of each line item in stored
    // order. The first item with a current time log for the contact wins.
    fun currentWorkingLaborItem(contactId: Int?): WorkOrderSubLineItem? {
        workOrderSubLineItems?.forEach {
            if (it.currentTimeLog(contactId) != null) {
                return it
            }
        }

        workOrderLineItems?.forEach { lineItem ->
            lineItem.workOrderSubLineItems?.forEach { subItem ->
                if (subItem.currentTimeLog(contactId) != null) {
                    // Links the found sub item to its line item only when it has no line item id
                    // yet, so the caller gets an item that knows its parent.
                    subItem.workOrderLineItemId ?: subItem.linkLineItem(lineItem)
                    return subItem
                }
            }
        }

        return null
    }

    override fun displayText() = number

    // Builds "<primary> <unit> · <secondary> <unit>". Each part needs both a meter value and a
    // vehicle unit. A formatted value that is empty or the text "null" counts as missing. If only
    // the secondary part is present, the result is the secondary part alone.
    fun formattedMeterValue(vehicle: Vehicle): String? {
        var formatted: String? = null
        if (meterEntry?.value != null && vehicle.meterUnit != null) {
            val primary = meterEntry?.value?.formatNumber()
            formatted = if (primary != null && primary.isNotEmpty() && primary != "null") {
                primary + " " + vehicle.meterUnit
            } else {
                null
            }
        }
        if (secondaryMeterEntry?.value != null && vehicle.secondaryMeterUnit != null) {
            val secondary = secondaryMeterEntry?.value?.formatNumber()
            if (!formatted.isNullOrEmpty()) {
                formatted += " \u00B7 "
            }
            if (secondary != null && secondary.isNotEmpty() && secondary != "null") {
                return (formatted ?: "") + secondary + " " + vehicle.secondaryMeterUnit
            }
        }
        return formatted
    }

    override fun id(): Int? = id

    // Returns a contact only when issuedById is set.
    fun issuedByContact(): Contact? =
        issuedById?.let {
            Contact(
                id = issuedById,
                name = issuedByName,
            )
        }

    // Returns a new list sorted by createdAt, newest first.
    // workOrderLineItems itself keeps its order.
    fun lineItems(): List<WorkOrderLineItem>? {
        return workOrderLineItems?.sortedByDescending { it.createdAt }
    }

    // Collects the sub items of all line items into one new list. Sub items held directly on the
    // work order are not included.
    fun linkedSubLineItems(): List<WorkOrderSubLineItem> {
        val subLineItems: MutableList<WorkOrderSubLineItem> = mutableListOf()

        lineItems()?.forEach { lineItem ->
            subLineItems.addAll(lineItem.subLineItems() ?: listOf())
        }

        // Sorted by the sub items' position, regardless of which line item holds them.
        return subLineItems.sortedBy { it.position }
    }

    // For each line item, labor is the sum of its contact sub items, and parts is the sum of its
    // part sub items. If that sum is 0, the line item's own cost field is used instead. Example: a
    // line item with laborCost 50 and no contact sub items adds 50; with contact subs of 20 and 30
    // it also adds 50, but taken from the subs.
    fun refreshLaborPartsSubtotals() {
        val laborSubtotalFromContacts =
            workOrderLineItems?.sumByDouble { lineItem ->
                var laborCost = 0.0
                lineItem.workOrderSubLineItems
                    ?.filter {
                        it.type() == WorkOrderSubLineItem.ItemType.CONTACT
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { sublineItems ->
                        laborCost = sublineItems.sumByDouble { sublineItem -> sublineItem.subtotal() }
                    }

                // This fallback also applies when contact sub items exist but total exactly 0.
                if (laborCost == 0.0) {
                    laborCost += lineItem.laborCost ?: 0.0
                }
                laborCost
            } ?: 0.0
        val partsSubtotalFromParts =
            workOrderLineItems?.sumByDouble { lineItem ->
                var partsCost = 0.0

                lineItem.workOrderSubLineItems
                    ?.filter {
                        it.type() == WorkOrderSubLineItem.ItemType.PART
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { sublineItems ->
                        partsCost = sublineItems.sumByDouble { sublineItem -> sublineItem.subtotal() }
                    }

                if (partsCost == 0.0) {
                    partsCost += lineItem.partsCost ?: 0.0
                }
                partsCost
            } ?: 0.0

        // These locals shadow the properties, so the final assignments below need this. to write
        // the results back.
        var laborSubtotal: Double = laborSubtotalFromContacts
        var partsSubtotal: Double = partsSubtotalFromParts

        // Unlinked sub line items add to the labor or parts subtotal by their type
        workOrderSubLineItems?.forEach { sublineItem ->
            when (sublineItem.type()) {
                WorkOrderSubLineItem.ItemType.CONTACT -> laborSubtotal += sublineItem.subtotal()
                WorkOrderSubLineItem.ItemType.PART -> partsSubtotal += sublineItem.subtotal()
                else -> {}
            }
        }

        this.laborSubtotal = laborSubtotal
        this.partsSubtotal = partsSubtotal
    }

    // For each line item, every line item whose parentTaskId equals its id is linked to it as a
    // subtask. Because the filter walks the whole list again, the work grows with the square of
    // the item count.
    fun relinkLineItems() {
        lineItems()?.forEach { lineItem ->
            lineItems()?.filter { it.parentTaskId == lineItem.id }?.forEach { subtask ->
                subtask.linkToParent(lineItem)
            }
        }
    }

    // A null user does nothing. The new labor sub item starts at quantity 0 and is clocked in at
    // the given location, which may be null.
    fun startWork(user: User?, parentWorkOrderLineItem: WorkOrderLineItem?, location: Location?) {
        user?.let {
            val contact =
                Contact(
                    defaultImageUrl = user.defaultImageUrl,
                    firstName = user.firstName,
                    fullName = user.displayName(),
                    id = user.contactId,
                    lastName = user.lastName,
                    user = user,
                )
            val sublineItem = WorkOrderSubLineItem.createFromLabor(contact, parentWorkOrderLineItem)
            sublineItem.quantity = 0.0
            sublineItem.clockIn(location)
            // Without a parent, sublineItemAdded decides where the item goes. With a parent, the
            // updated parent replaces its copy in workOrderLineItems.
            if (parentWorkOrderLineItem == null) {
                sublineItemAdded(sublineItem)
            } else {
                parentWorkOrderLineItem.updateSubLineItem(sublineItem)

                updateLineItem(parentWorkOrderLineItem)
            }
        }
    }

    // Returns a status only when workOrderStatusId is set.
    fun status(): WorkOrderStatus? {
        workOrderStatusId?.let {
            return WorkOrderStatus(
                id = workOrderStatusId,
                color = workOrderStatusColor,
                name = workOrderStatusName,
            )
        }
        return null
    }

    // If the item names a line item that exists in the list, it is stored on that line item and
    // the method returns. Otherwise, when there is no id or no match, it joins the unlinked list.
    fun sublineItemAdded(workOrderSubLineItem: WorkOrderSubLineItem) {
        val workOrderLineItemId = workOrderSubLineItem.workOrderLineItemId

        workOrderLineItemId?.let { id ->
            lineItems()?.firstOrNull { it.id == id }?.let { lineItem ->
                lineItem.updateSubLineItem(workOrderSubLineItem)
                updateLineItem(lineItem)
                return
            }
        }

        // The rebuilt unlinked list holds the existing items sorted by position, followed by the
        // new item, whatever its position.
        val subItems: MutableList<WorkOrderSubLineItem> = mutableListOf()
        subItems.addAll(unlinkedSubLineItems() ?: listOf())
        subItems.add(workOrderSubLineItem)
        workOrderSubLineItems = subItems
    }

    // Linked sub line items count only through their line item's stored subtotal field. Unlinked
    // ones add their own subtotal(). Example: line items of 60 and 40 plus one unlinked item of 15
    // give 115.
    fun subtotal(): Double {
        var subtotal = 0.0

        workOrderLineItems?.forEach {
            subtotal += it.subtotal ?: 0.0
        }

        workOrderSubLineItems?.forEach {
            subtotal += it.subtotal()
        }

        return subtotal
    }

    fun unlinkedSubLineItems(): List<WorkOrderSubLineItem>? {
        return workOrderSubLineItems?.sortedBy { it.position }
    }

    // Matching uses WorkOrderLineItem's equals. A match is replaced in place, keeping its index;
    // otherwise the item is appended. A null list becomes a one-item list. The property always
    // gets a new list, so anyone still holding the old list does not see the change.
    fun updateLineItem(lineItem: WorkOrderLineItem) {
        val lineItems: MutableList<WorkOrderLineItem> = mutableListOf()
        workOrderLineItems?.let { lineItems.addAll(it) }
        if (lineItems.contains(lineItem)) {
            lineItems[lineItems.indexOf(lineItem)] = lineItem
        } else {
            lineItems.add(lineItem)
        }

        workOrderLineItems = lineItems
    }

    // Returns a vendor only when vendorId is set.
    fun vendor(): Vendor? {
        vendorId?.let {
            return Vendor(
                id = vendorId,
                name = vendorName,
            )
        }
        return null
    }

    override fun watchableId(): Int? = id
}

/**
 * Reads the ending meter entries the same way formattedMeterValue reads the current ones. A null
 * vehicle, or no value with a unit, gives null rather than an empty string.
 */
fun WorkOrder.endingMeterValuesString(vehicle: Vehicle?): String? {
    var meterEntriesText = ""

    endingMeterEntry?.value?.let { value ->
        vehicle?.meterUnit?.let { meterUnit ->
            meterEntriesText = "${value.formatNumber()} $meterUnit"
        }
    }

    endingSecondaryMeterEntry?.value?.let { value ->
        vehicle?.secondaryMeterUnit?.let { secondaryMeterUnit ->
            meterEntriesText += when {
                meterEntriesText.isEmpty() -> "${value.formatNumber()} $secondaryMeterUnit"
                else -> " · ${value.formatNumber()} $secondaryMeterUnit"
            }
        }
    }

    return meterEntriesText.ifEmpty { null }
}

/**
 * Consolidated issue list includes Issues set on the WorkOrder and any attached to a WO line item
 */
val WorkOrder.associatedIssues: List<Issue>
    get() {
        // distinctBy keeps the first copy, so an issue set on the work order wins over the same id
        // on a line item. All issues with a null id collapse into one.
        return listOfNotNull(
            this.issues,
            workOrderLineItems?.map { it.issues.orEmpty() }?.flatten()
        ).flatten().distinctBy { it.id }
    }

/**
 * A set of ids of all service tasks added to the work order.
 */
val WorkOrder.serviceTaskIds: Set<Int>
    get() = workOrderLineItems?.mapNotNull { it.itemId }?.toSet() ?: emptySet()

/**
 * True only when the account has a cutoff date and the work order was created strictly after it.
 * When createdAt is null or parses to null, the current time is used, so a new work order needs
 * the group once the cutoff has passed.
 */
fun WorkOrder.requireSystemGroup(account: Account): Boolean {
    val cutoff = account.requireVmrsSystemGroupAsOf?.parseTimeStamp()

    val createdDate = createdAt?.parseTimeStamp() ?: Date()

    return if (cutoff != null && createdDate > cutoff) {
        true
    } else {
        false
    }
}

/**
 * Same rule as requireSystemGroup, but using the account's reason-for-repair cutoff date.
 */
fun WorkOrder.requiresReasonForRepair(account: Account): Boolean {
    val cutoff = account.requireVmrsReasonForRepairAsOf?.parseTimeStamp()

    val createdDate = createdAt?.parseTimeStamp() ?: Date()

    return if (cutoff != null && createdDate > cutoff) {
        true
    } else {
        false
    }
}

/**
 * @return the generated [WorkOrderLineItem] representing the added service task on this work order.
 */
suspend fun WorkOrder.serviceTaskAdded(
    serviceTask: ServiceTask,
    partRepository: PartRepository,
    account: Account,
    startPosition: Int = 0
): WorkOrderLineItem {
    // The parent line item takes startPosition, and the subtasks follow it. Example: startPosition
    // 3 with two subtasks gives positions 4 and 5.
    val lineItem = WorkOrderLineItem.createFromServiceTask(serviceTask).copy(position = startPosition)

    // Returns null when the part has no locations or has zero or several active ones; two active
    // locations, for example, give null. Otherwise the single active location is used only under
    // the rule noted below.
    fun partLocationId(part: Part, linkToPart: Boolean): Int? {
        if (part.partLocations.isNullOrEmpty()) return null

        val activeLocations = part.partLocations.orEmpty().filter { it.active == true }
        if (activeLocations.size != 1) return null

        // The part detail cannot be added unless it is the only part detail the part has.
        // Subtask kit parts only get a part detail under static inventory valuation.
        if (linkToPart || account.inventoryValuationMethod == Account.InventoryValuationMethod.STATIC) {
            return activeLocations.firstOrNull()?.id
        }

        return null
    }

    val parts: List<ServiceTaskPart>? = serviceTask.serviceTaskParts

    // Parts are fetched one at a time through the suspending repository call. All sub items are
    // built first and then attached to the line item. A location detail is set only when part-set
    // inventory valuation is off.
    if (account.hasFeature(Account.AccountFeatures.PARTS_KITTING) && parts != null) {
        val workOrderSubLineItems = mutableListOf<WorkOrderSubLineItem>()
        parts.forEach { serviceTaskPart ->
            val part = partRepository.getPart(serviceTaskPart.partId)
            val workOrderSubLineItem = WorkOrderSubLineItem.createFromPart(part, lineItem)

            workOrderSubLineItem.quantity = serviceTaskPart.quantity

            if (!account.isPartSetsInventoryValuationEnabled()) {
                workOrderSubLineItem.partLocationDetailId = partLocationId(part, true)
            }

            workOrderSubLineItems.add(workOrderSubLineItem)
        }

        workOrderSubLineItems.forEach { sub ->
            lineItem.updateSubLineItem(sub)
        }
    }

    // The parent is stored before any subtask, so the subtasks come after it in
    // workOrderLineItems.
    updateLineItem(lineItem)

    // A service task without subtasks ends here, with only the parent line item added.
    val subtasks = serviceTask.subtasks ?: return lineItem
    subtasks.forEachIndexed { subtaskIndex, serviceTaskSubtask ->
        val subTaskLineItem = WorkOrderLineItem.createFromServiceTask(serviceTaskSubtask).copy(position = startPosition + subtaskIndex + 1)
        // Each subtask is linked to the parent before it gets its kit parts and before it is
        // stored.
        subTaskLineItem.linkToParent(lineItem)

        val subParts = serviceTaskSubtask.serviceTaskParts

        if (account.hasFeature(Account.AccountFeatures.PARTS_KITTING) && subParts != null) {
            val workOrderSubLineItems = mutableListOf<WorkOrderSubLineItem>()
            subParts.forEach { serviceTaskPart ->
                val part = partRepository.getPart(serviceTaskPart.partId)
                val workOrderSubLineItem = WorkOrderSubLineItem.createFromPart(part, subTaskLineItem)

                workOrderSubLineItem.quantity = serviceTaskPart.quantity

                if (!account.isPartSetsInventoryValuationEnabled()) {
                    // Subtask parts pass false, so they get a location detail only under static
                    // inventory valuation.
                    workOrderSubLineItem.partLocationDetailId = partLocationId(part, false)
                }

                workOrderSubLineItems.add(workOrderSubLineItem)
            }

            workOrderSubLineItems.forEach { sub ->
                subTaskLineItem.updateSubLineItem(sub)
            }
        }

        updateLineItem(subTaskLineItem)
    }

    // Only the parent line item is returned; the subtasks can be reached through
    // workOrderLineItems.
    return lineItem
}
