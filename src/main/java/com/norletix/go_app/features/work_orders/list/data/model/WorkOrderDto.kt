package com.norletix.go_app.features.work_orders.list.data.model

import O8.c
import com.norletix.go_app.core.data.model.CommentDto
import com.norletix.go_app.core.data.model.DocumentDto
import com.norletix.go_app.core.data.model.ImageDto
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.core.data.model.MeterEntryDto
import com.norletix.go_app.core.data.model.RecordSetDto
import com.norletix.go_app.features.issues.data.IssueDto

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields, and readers must handle null for each one. A null list is a different value from an
 * empty list. Nothing here keeps the count fields in line with the matching lists: documentsCount
 * can differ from documents.size. Timestamps stay as raw strings and are never parsed here. Money
 * and percentage fields are Double, so sums can pick up rounding error: 0.1 + 0.2 gives
 * 0.30000000000000004. Because this is a data class, equals, hashCode and copy cover every
 * property. customFields and attachmentPermissions are mutable HashMaps, so changing them after an
 * instance is used as a map key or set element changes its hash.
 */
data class WorkOrderDto(
    @field:c("id") val id: Int? = null,
    @field:c("number") val number: String? = null,
    @field:c("completed_at") val completedAt: String? = null,
    @field:c("description") val description: String? = null,
    @field:c("ending_meter_same_as_start") val endingMeterSameAsStart: Boolean? = null,
    @field:c("duration_in_seconds") val durationInSeconds: Int? = null,
    @field:c("invoice_number") val invoiceNumber: String? = null,
    @field:c("issued_at") val issuedAt: String? = null,
    @field:c("issued_by_id") val issuedById: Int? = null,
    @field:c("issued_by_name") val issuedByName: String? = null,
    @field:c("contact_id") val contactId: Int? = null,
    @field:c("contact_name") val contactName: String? = null,
    @field:c("purchase_order_number") val purchaseOrderNumber: String? = null,
    @field:c("scheduled_at") val scheduledAt: String? = null,
    @field:c("started_at") val startedAt: String? = null,
    @field:c("expected_completed_at") val expectedCompletedAt: String? = null,
    @field:c("vehicle_id") val vehicleId: Int? = null,
    @field:c("vehicle_name") val vehicleName: String? = null,
    @field:c("vendor_id") val vendorId: Int? = null,
    @field:c("vendor_name") val vendorName: String? = null,
    @field:c("work_order_status_id") val workOrderStatusId: Int? = null,
    @field:c("work_order_status_name") val workOrderStatusName: String? = null,
    @field:c("documents_count") val documentsCount: Int? = null,
    @field:c("images_count") val imagesCount: Int? = null,
    @field:c("comments_count") val commentsCount: Int? = null,
    @field:c("state") val state: String? = null,
    @field:c("custom_fields") val customFields: HashMap<String, Any>? = null,
    @field:c("discount_percentage") val discountPercentage: Double? = null,
    @field:c("discount_type") val discountType: String? = null,
    @field:c("tax_1_percentage") val tax1Percentage: Double? = null,
    @field:c("tax_1_type") val tax1Type: String? = null,
    @field:c("tax_2_percentage") val tax2Percentage: Double? = null,
    @field:c("tax_2_type") val tax2Type: String? = null,
    @field:c("discount") val discount: Double? = null,
    @field:c("labor_subtotal") val laborSubtotal: Double? = null,
    @field:c("parts_subtotal") val partsSubtotal: Double? = null,
    @field:c("subtotal") val subtotal: Double? = null,
    @field:c("tax_1") val tax1: Double? = null,
    @field:c("tax_2") val tax2: Double? = null,
    @field:c("total_amount") val totalAmount: Double? = null,
    @field:c("work_order_line_items") val workOrderLineItems: List<WorkOrderLineItemDto>? = null,
    @field:c("labor_time_entries") val laborTimeEntries: List<LaborTimeEntryDto>? = null,
    @field:c("created_at") val createdAt: String? = null,
    @field:c("updated_at") val updatedAt: String? = null,
    @field:c("attachment_permissions") val attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    @field:c("documents") val documents: List<DocumentDto>? = null,
    @field:c("images") val images: List<ImageDto>? = null,
    @field:c("labels") val labels: List<RecordSetDto>? = null,
    @field:c("issues") val issues: List<IssueDto>? = null,
    @field:c("work_order_status_color") val workOrderStatusColor: String? = null,
    @field:c("comments") val comments: List<CommentDto>? = null,
    @field:c("work_order_sub_line_items") val workOrderSubLineItems: List<WorkOrderSubLineItemDto>? = null,
    @field:c("contact_image_url") val contactImageUrl: String? = null,
    @field:c("is_watched") val isWatched: Boolean? = null,
    @field:c("watchers_count") val watchersCount: Int? = null,
    @field:c("meter_entry") val meterEntry: MeterEntryDto? = null,
    @field:c("secondary_meter_entry") val secondaryMeterEntry: MeterEntryDto? = null,
    @field:c("starting_meter_entry") val startingMeterEntry: MeterEntryDto? = null,
    @field:c("starting_secondary_meter_entry") val startingSecondaryMeterEntry: MeterEntryDto? = null,
    @field:c("ending_meter_entry") val endingMeterEntry: MeterEntryDto? = null,
    @field:c("ending_secondary_meter_entry") val endingSecondaryMeterEntry: MeterEntryDto? = null
)
