/*
 * Holds a service entry's fields as the API exchanges them and computes its money totals from the
 * line items. The line-item list keeps items flagged destroy so their deletion can be sent;
 * lineItems() hides them, and every sum and check below reads through it. refreshLaborParts stores
 * the labor and parts sums and then calls calculateTotalAmount, which reads those stored fields
 * for the markups and the tax-free-labor base, so the total is current only after a refresh.
 * Parcel support comes from @Parcelize, and the Attachable overrides tie attachments to this
 * entry's id.
 */
package com.norletix.go_app.models.service_entry

import android.os.Parcelable
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.roundTwoDecimalPlaces
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.TaxSettings
import com.norletix.go.common.model.TaxType
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date
import java.util.HashMap

/**
 * A service entry (a record of service done on a vehicle), as the v2 service_entries endpoints
 * send and take it. Written after WorkOrder, from what its callers read and set. Entries made
 * through a repair order (autoIntegrateRepairOrderId set) are read-only in the form.
 */
@Parcelize
data class ServiceEntry(
    var id: Int? = null,
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    override var comments: List<Comment>? = arrayListOf(),
    override var commentsAttributes: List<Comment>? = arrayListOf(),
    override var documents: List<Document>? = arrayListOf(),
    override var documentsAttributes: List<Document>? = arrayListOf(),
    override var images: List<Image>? = arrayListOf(),
    override var imagesAttributes: List<Image>? = arrayListOf(),
    override var customFields: @RawValue HashMap<String, Any?>? = hashMapOf(),
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var date: String? = null,
    var startedAt: String? = null,
    var completedAt: String? = null,
    var status: String? = null,
    var generalNotes: String? = null,
    var reference: String? = null,
    var vehicleId: Int? = null,
    var vehicleName: String? = null,
    var vehicleImageUrl: String? = null,
    var vendorId: Int? = null,
    var vendorName: String? = null,
    var workOrderId: Int? = null,
    var workOrderNumber: String? = null,
    var issues: List<Issue>? = arrayListOf(),
    var issueIds: List<Int>? = null,
    var labels: List<Label>? = arrayListOf(),
    var labelIds: List<Int>? = null,
    var meterEntry: MeterEntry? = null,
    var meterEntryAttributes: MeterEntry? = null,
    var secondaryMeterEntry: MeterEntry? = null,
    var secondaryMeterEntryAttributes: MeterEntry? = null,
    @SerializedName("vmrs_repair_priority_class_id")
    var repairPriorityClassId: Int? = null,
    @SerializedName("vmrs_repair_priority_class")
    var repairPriorityClass: RepairPriorityClass? = null,
    var serviceTasks: List<ServiceTask>? = arrayListOf(),
    @SerializedName("service_entry_line_items_attributes")
    var serviceEntryLineItems: List<ServiceEntryLineItem>? = arrayListOf(),
    var laborSubtotal: Double? = null,
    var partsSubtotal: Double? = null,
    var totalAmount: Double? = null,
    var discount: Double? = null,
    var discountPercentage: Double? = null,
    var discountType: DiscountType? = DiscountType.PERCENTAGE,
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
    // Repair order (auto integrate) details, sent with include_ro_details.
    var autoIntegrateRepairOrderId: Int? = null,
    var autoIntegrateRepairOrderStatus: String? = null,
    var autoIntegrateRepairOrderStatusColor: String? = null,
    var autoIntegrateRepairOrderLink: String? = null,
    var repairOrder: RepairOrder? = null,
    var repairOrderEventTimeStamp: String? = null,
    var repairOrderPaymentStatus: String? = null,
) : Parcelable, Attachable, CustomFieldable {

    // A new entry for the vehicle, completed now, with the account's default taxes (as WorkOrder).
    constructor(taxSettings: TaxSettings, vehicle: Vehicle?) : this(
        completedAt = Date().formatToServerTimestamp(),
        vehicleId = vehicle?.id,
        vehicleName = vehicle?.name,
        tax1 = taxSettings.defaultTax1?.parseNumber(),
        tax1Percentage = taxSettings.defaultTax1?.parseNumber(),
        tax1Type = taxSettings.defaultTaxType,
        tax2 = taxSettings.defaultTax2?.parseNumber(),
        tax2Percentage = taxSettings.defaultTax2?.parseNumber(),
        tax2Type = taxSettings.defaultTaxType,
    )

    // Attachments are keyed by the entry's id, which is still null for an entry that has not been
    // saved.
    override fun attachableId(): Int? = id

    // The attachment name is the vehicle's name, not anything of the entry's own.
    override fun attachableName(): String? = vehicleName

    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.SERVICE_ENTRIES

    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.ServiceEntry

    // The line items still in the entry (those flagged destroy are only kept to send the
    // deletion), in position order.
    fun lineItems(): List<ServiceEntryLineItem> =
        (serviceEntryLineItems ?: emptyList()).filter { !it.destroy }.sortedBy { it.position ?: 0 }

    // True when any visible line item has a parts cost; the emptiness test itself is
    // ServiceEntryLineItem.emptyPartsCost.
    fun lineItemsHasParts(): Boolean = lineItems().any { !it.emptyPartsCost() }

    fun lineItemsHasLabor(): Boolean = lineItems().any { !it.emptyLaborCost() }

    // These three return the stored values, which refreshLaborParts keeps current; null reads as
    // 0.0.
    fun laborSubtotal(): Double = laborSubtotal ?: 0.0

    fun partsSubtotal(): Double = partsSubtotal ?: 0.0

    fun totalAmount(): Double = totalAmount ?: 0.0

    // Read live from the visible items' own subtotal fields, while the parts and labor figures
    // used beside it are the stored fields.
    fun subtotal(): Double = lineItems().sumOf { it.subtotal ?: 0.0 }

    // Total = subtotal − discount − warranty credits + markups + tax1 + tax2, worked out as for
    // WorkOrder.calculateTotalAmount.
    fun calculateTotalAmount(taxFreeLabor: Boolean, showTax2: Boolean): Double {
        // Example: stored parts 120 and labor 80, line-item subtotal 200, 10% discount, no
        // credits, 5% parts markup, no labor markup, tax 1 at 8%, taxFreeLabor on, showTax2 off:
        // discount 20.00, parts markup 6.00, tax base 200 − 80 − 20 = 100, tax 1 8.00, total 200 −
        // 20 + 6 + 8 = 194.00.
        val subtotal = subtotal()
        // Any type other than PERCENTAGE, null included, takes the fixed value as is.
        val partsMarkup = when (partsMarkupType) {
            MarkupType.PERCENTAGE -> (partsSubtotal() * (partsMarkupPercentage * 0.01)).roundTwoDecimalPlaces()
            else -> partsMarkupValue
        }
        val laborMarkup = when (laborMarkupType) {
            MarkupType.PERCENTAGE -> (laborSubtotal() * (laborMarkupPercentage * 0.01)).roundTwoDecimalPlaces()
            else -> laborMarkupValue
        }
        // Percentage discounts and warranty credits apply to the line-item subtotal, before any
        // markup.
        val fixedDiscount = when (discountType) {
            DiscountType.PERCENTAGE -> ((discountPercentage ?: 0.0) * 0.01 * subtotal).roundTwoDecimalPlaces()
            else -> discount ?: 0.0
        }
        val warrCredits = when (warrantyCreditsType) {
            WarrantyCreditsType.PERCENTAGE -> ((warrantyCreditsPercentage ?: 0.0) * 0.01 * subtotal).roundTwoDecimalPlaces()
            else -> warrantyCreditsValue ?: 0.0
        }
        // Labor leaves the tax base only when taxFreeLabor is on; markups never enter the base, so
        // they are not taxed.
        val taxBase = if (taxFreeLabor && !(partsSubtotal() == 0.0 && laborSubtotal() == 0.0)) {
            subtotal - laborSubtotal() - fixedDiscount - warrCredits
        } else {
            subtotal - fixedDiscount - warrCredits
        }
        val tax1Amount = when (tax1Type) {
            TaxType.PERCENTAGE -> (taxBase * ((tax1Percentage ?: 0.0) * 0.01)).roundTwoDecimalPlaces()
            else -> tax1 ?: 0.0
        }
        // With showTax2 off, tax 2 is zero whatever its stored type and value.
        val tax2Amount = when {
            !showTax2 -> 0.0
            tax2Type == TaxType.PERCENTAGE -> (taxBase * ((tax2Percentage ?: 0.0) * 0.01)).roundTwoDecimalPlaces()
            else -> tax2 ?: 0.0
        }
        // Discount and credits are subtracted here once each; their earlier use only lowered the
        // tax base.
        return subtotal - fixedDiscount - warrCredits + partsMarkup + laborMarkup + tax1Amount + tax2Amount
    }

    // Sums labor and parts over the line items, then recomputes the total from them.
    fun refreshLaborParts(taxFreeLabor: Boolean, showTax2: Boolean) {
        // Both sums skip destroyed items because they go through lineItems(), and they must be
        // stored before calculateTotalAmount reads them.
        laborSubtotal = lineItems().sumOf { it.laborCost ?: 0.0 }
        partsSubtotal = lineItems().sumOf { it.partsCost ?: 0.0 }
        totalAmount = calculateTotalAmount(taxFreeLabor, showTax2)
    }

    // For each visible item, links every visible item whose parentTaskId equals its id back to it;
    // for example item 7 becomes the parent of items with parentTaskId 7. Items whose parent is
    // destroyed are left unlinked.
    fun relinkLineItems() {
        lineItems().forEach { lineItem ->
            lineItems().filter { it.parentTaskId == lineItem.id }.forEach { subtask ->
                subtask.linkToParent(lineItem)
            }
        }
    }

    // Replaces the element equal to lineItem, or appends it. A new list is always assigned.
    fun updateLineItem(lineItem: ServiceEntryLineItem) {
        // Builds a new list, so the list object a caller already holds is not changed, and a null
        // list becomes a one-item list.
        val lineItems: MutableList<ServiceEntryLineItem> = mutableListOf()
        serviceEntryLineItems?.let { lineItems.addAll(it) }
        // Matching uses ServiceEntryLineItem's equals, and indexOf replaces only the first match.
        if (lineItems.contains(lineItem)) {
            lineItems[lineItems.indexOf(lineItem)] = lineItem
        } else {
            lineItems.add(lineItem)
        }
        serviceEntryLineItems = lineItems
    }

    // "<primary> <unit> · <secondary> <unit>", as WorkOrder.formattedMeterValue.
    fun formattedMeterValue(vehicle: Vehicle): String? {
        // With primary 1200 in km and secondary 35 in hr the result is the formatted primary, " km
        // · ", the formatted secondary and " hr"; with no primary part it is the secondary part
        // alone.
        var formatted: String? = null
        if (meterEntry?.value != null && vehicle.meterUnit != null) {
            val primary = meterEntry?.value?.formatNumber()
            // The "null" comparison rejects formatNumber giving back that text.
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
                // Returns with both parts joined; formatted is null here only when there was no
                // primary part.
                return (formatted ?: "") + secondary + " " + vehicle.secondaryMeterUnit
            }
        }
        return formatted
    }

    // Builds a Vendor holding only the id and name kept on the entry; null when vendorId is null.
    fun vendor(): Vendor? = vendorId?.let { Vendor(id = vendorId, name = vendorName) }
}
