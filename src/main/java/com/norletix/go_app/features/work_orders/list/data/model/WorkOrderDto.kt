/*
 * Holds one work order as decoded from JSON by Gson, with each JSON key mapped onto a nullable
 * property of a single data class. Identifiers, names, timestamps kept as raw strings, money
 * figures as Double, and nested lists of line items, labor entries, attachments, labels, issues,
 * comments and meter readings are carried as received. Nothing here parses, validates or computes
 * them. Every constructor parameter has a default, so Kotlin emits a no-argument constructor for
 * Gson to use, and keys missing from a payload leave their properties null instead of failing.
 */
package com.norletix.go_app.features.work_orders.list.data.model

import com.google.gson.annotations.SerializedName
import com.norletix.go_app.core.data.model.CommentDto
import com.norletix.go_app.core.data.model.DocumentDto
import com.norletix.go_app.core.data.model.ImageDto
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.core.data.model.MeterEntryDto
import com.norletix.go_app.core.data.model.RecordSetDto
import com.norletix.go_app.features.issues.data.IssueDto

data class WorkOrderDto(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("number") val number: String? = null,
    @field:SerializedName("completed_at") val completedAt: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("ending_meter_same_as_start") val endingMeterSameAsStart: Boolean? = null,
    @field:SerializedName("duration_in_seconds") val durationInSeconds: Int? = null,
    @field:SerializedName("invoice_number") val invoiceNumber: String? = null,
    @field:SerializedName("issued_at") val issuedAt: String? = null,
    @field:SerializedName("issued_by_id") val issuedById: Int? = null,
    @field:SerializedName("issued_by_name") val issuedByName: String? = null,
    @field:SerializedName("contact_id") val contactId: Int? = null,
    @field:SerializedName("contact_name") val contactName: String? = null,
    @field:SerializedName("purchase_order_number") val purchaseOrderNumber: String? = null,
    @field:SerializedName("scheduled_at") val scheduledAt: String? = null,
    @field:SerializedName("started_at") val startedAt: String? = null,
    @field:SerializedName("expected_completed_at") val expectedCompletedAt: String? = null,
    @field:SerializedName("vehicle_id") val vehicleId: Int? = null,
    @field:SerializedName("vehicle_name") val vehicleName: String? = null,
    @field:SerializedName("vendor_id") val vendorId: Int? = null,
    @field:SerializedName("vendor_name") val vendorName: String? = null,
    @field:SerializedName("work_order_status_id") val workOrderStatusId: Int? = null,
    @field:SerializedName("work_order_status_name") val workOrderStatusName: String? = null,
    @field:SerializedName("documents_count") val documentsCount: Int? = null,
    @field:SerializedName("images_count") val imagesCount: Int? = null,
    @field:SerializedName("comments_count") val commentsCount: Int? = null,
    @field:SerializedName("state") val state: String? = null,
    @field:SerializedName("custom_fields") val customFields: HashMap<String, Any>? = null,
    @field:SerializedName("discount_percentage") val discountPercentage: Double? = null,
    @field:SerializedName("discount_type") val discountType: String? = null,
    @field:SerializedName("tax_1_percentage") val tax1Percentage: Double? = null,
    @field:SerializedName("tax_1_type") val tax1Type: String? = null,
    @field:SerializedName("tax_2_percentage") val tax2Percentage: Double? = null,
    @field:SerializedName("tax_2_type") val tax2Type: String? = null,
    @field:SerializedName("discount") val discount: Double? = null,
    @field:SerializedName("labor_subtotal") val laborSubtotal: Double? = null,
    @field:SerializedName("parts_subtotal") val partsSubtotal: Double? = null,
    @field:SerializedName("subtotal") val subtotal: Double? = null,
    @field:SerializedName("tax_1") val tax1: Double? = null,
    @field:SerializedName("tax_2") val tax2: Double? = null,
    @field:SerializedName("total_amount") val totalAmount: Double? = null,
    @field:SerializedName("work_order_line_items") val workOrderLineItems: List<WorkOrderLineItemDto>? = null,
    @field:SerializedName("labor_time_entries") val laborTimeEntries: List<LaborTimeEntryDto>? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null,
    @field:SerializedName("attachment_permissions") val attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    @field:SerializedName("documents") val documents: List<DocumentDto>? = null,
    @field:SerializedName("images") val images: List<ImageDto>? = null,
    @field:SerializedName("labels") val labels: List<RecordSetDto>? = null,
    @field:SerializedName("issues") val issues: List<IssueDto>? = null,
    @field:SerializedName("work_order_status_color") val workOrderStatusColor: String? = null,
    @field:SerializedName("comments") val comments: List<CommentDto>? = null,
    @field:SerializedName("work_order_sub_line_items") val workOrderSubLineItems: List<WorkOrderSubLineItemDto>? = null,
    @field:SerializedName("contact_image_url") val contactImageUrl: String? = null,
    @field:SerializedName("is_watched") val isWatched: Boolean? = null,
    @field:SerializedName("watchers_count") val watchersCount: Int? = null,
    @field:SerializedName("meter_entry") val meterEntry: MeterEntryDto? = null,
    @field:SerializedName("secondary_meter_entry") val secondaryMeterEntry: MeterEntryDto? = null,
    @field:SerializedName("starting_meter_entry") val startingMeterEntry: MeterEntryDto? = null,
    @field:SerializedName("starting_secondary_meter_entry") val startingSecondaryMeterEntry: MeterEntryDto? = null,
    @field:SerializedName("ending_meter_entry") val endingMeterEntry: MeterEntryDto? = null,
    @field:SerializedName("ending_secondary_meter_entry") val endingSecondaryMeterEntry: MeterEntryDto? = null
)
