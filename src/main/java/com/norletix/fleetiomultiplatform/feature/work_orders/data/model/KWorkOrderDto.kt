/*
 * Holds one work order as decoded from JSON with kotlinx.serialization, keeping the payload's raw
 * values. Scalar keys become nullable properties. Nested objects and arrays are typed with other
 * DTO classes, and each of those is decoded by its own generated serializer. Amounts such as
 * subtotal, discount, taxes and total are read as Double. Timestamps such as issued_at, started_at
 * and completed_at stay plain strings, so any parsing or conversion into domain types has to
 * happen in whatever code maps this DTO.
 */
package com.norletix.fleetiomultiplatform.feature.work_orders.data.model

import com.norletix.fleetiomultiplatform.core.data.model.KAttachmentPermissionDto
import com.norletix.fleetiomultiplatform.core.data.model.KCommentDto
import com.norletix.fleetiomultiplatform.core.data.model.KDocumentDto
import com.norletix.fleetiomultiplatform.core.data.model.KImageDto
import com.norletix.fleetiomultiplatform.core.data.model.KIssueDto
import com.norletix.fleetiomultiplatform.core.data.model.KLabelDto
import com.norletix.fleetiomultiplatform.core.data.model.KLaborTimeEntryDto
import com.norletix.fleetiomultiplatform.core.data.model.KMeterEntryDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KWorkOrderDto(
    @SerialName("id") val id: Int? = null,
    @SerialName("number") val number: String? = null,
    @SerialName("completed_at") val completedAt: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("ending_meter_same_as_start")
    val endingMeterSameAsStart: Boolean? = null,
    @SerialName("duration_in_seconds") val durationInSeconds: Int? = null,
    @SerialName("invoice_number") val invoiceNumber: String? = null,
    @SerialName("issued_at") val issuedAt: String? = null,
    @SerialName("issued_by_id") val issuedById: Int? = null,
    @SerialName("issued_by_name") val issuedByName: String? = null,
    @SerialName("contact_id") val contactId: Int? = null,
    @SerialName("contact_name") val contactName: String? = null,
    @SerialName("purchase_order_number") val purchaseOrderNumber: String? = null,
    @SerialName("scheduled_at") val scheduledAt: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("vehicle_id") val vehicleId: Int? = null,
    @SerialName("vehicle_name") val vehicleName: String? = null,
    @SerialName("vendor_id") val vendorId: Int? = null,
    @SerialName("vendor_name") val vendorName: String? = null,
    @SerialName("work_order_status_id") val workOrderStatusId: Int? = null,
    @SerialName("work_order_status_name") val workOrderStatusName: String? = null,
    @SerialName("documents_count") val documentsCount: Int? = null,
    @SerialName("images_count") val imagesCount: Int? = null,
    @SerialName("comments_count") val commentsCount: Int? = null,
    @SerialName("state") val state: String? = null,
    @SerialName("custom_fields") val customFields: KCustomFieldsWorkOrderDto? = null,
    @SerialName("discount_type") val discountType: String? = null,
    @SerialName("tax_1_type") val tax1Type: String? = null,
    @SerialName("tax_2_type") val tax2Type: String? = null,
    @SerialName("discount") val discount: Double? = null,
    @SerialName("labor_subtotal") val laborSubtotal: Double? = null,
    @SerialName("parts_subtotal") val partsSubtotal: Double? = null,
    @SerialName("subtotal") val subtotal: Double? = null,
    @SerialName("tax_1") val tax1: Double? = null,
    @SerialName("tax_2") val tax2: Double? = null,
    @SerialName("total_amount") val totalAmount: Double? = null,
    @SerialName("work_order_line_items") val workOrderLineItems: List<KWorkOrderLineItemDto>? = null,
    @SerialName("labor_time_entries") val laborTimeEntries: List<KLaborTimeEntryDto>? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("attachment_permissions")
    val attachmentPermissions: KAttachmentPermissionDto? = null,
    @SerialName("documents") val documents: List<KDocumentDto>? = null,
    @SerialName("images") val images: List<KImageDto>? = null,
    @SerialName("vmrs_repair_priority_class")
    val vmrsRepairPriorityClass: KVmrsRepairPriorityClassDto? = null,
    @SerialName("labels") val labels: List<KLabelDto>? = null,
    @SerialName("issues") val issues: List<KIssueDto>? = null,
    @SerialName("work_order_status_color") val workOrderStatusColor: String? = null,
    val comments: List<KCommentDto>? = null,
    @SerialName("work_order_sub_line_items")
    val workOrderSubLineItems: List<KWorkOrderSubLineDto>? = null,
    @SerialName("contact_image_url") val contactImageUrl: String? = null,
    @SerialName("is_watched") val isWatched: Boolean? = null,
    @SerialName("watchers_count") val watchersCount: Int? = null,
    @SerialName("meter_entry") val meterEntry: KMeterEntryDto? = null,
    @SerialName("secondary_meter_entry")
    val secondaryMeterEntry: KMeterEntryDto? = null,
    @SerialName("starting_meter_entry")
    val startingMeterEntry: KMeterEntryDto? = null,
    @SerialName("starting_secondary_meter_entry")
    val startingSecondaryMeterEntry: KMeterEntryDto? = null,
    @SerialName("ending_meter_entry")
    val endingMeterEntry: KMeterEntryDto? = null,
    @SerialName("ending_secondary_meter_entry")
    val endingSecondaryMeterEntry: KMeterEntryDto? = null
)
