/*
 * Describes one work order as Gson reads it from JSON, with each property bound to a snake_case
 * key through @SerializedName. It groups the order's identity, people, vehicle and vendor
 * references, its status, dates held as raw strings, its money totals, and nested lists of line
 * items, labor time entries, documents, images, labels, issues and comments. It also holds six
 * meter entries: current, starting and ending, each for both the primary and the secondary meter.
 * Every property is nullable with a null default, so a key absent from the payload, or sent as
 * null, leaves that property null instead of failing the parse.
 */
package com.norletix.go_app.features.work_ordersv2.data.model

import com.norletix.go_app.core.data.model.CommentDto
import com.norletix.go_app.core.data.model.DocumentDto
import com.norletix.go_app.core.data.model.ImageDto
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.core.data.model.MeterEntryDto
import com.norletix.go_app.core.data.model.RecordSetDto
import com.norletix.go_app.features.issues.data.IssueDto
import com.google.gson.annotations.SerializedName
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderSubLineItemDto

@Suppress("LongParameterList")
data class WorkOrderDto(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("number") val number: String? = null,
	@SerializedName("completed_at") val completedAt: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("ending_meter_same_as_start") val endingMeterSameAsStart: Boolean? = null,
	@SerializedName("duration_in_seconds") val durationInSeconds: Int? = null,
	@SerializedName("invoice_number") val invoiceNumber: String? = null,
	@SerializedName("issued_at") val issuedAt: String? = null,
	@SerializedName("issued_by_id") val issuedById: Int? = null,
	@SerializedName("issued_by_name") val issuedByName: String? = null,
	@SerializedName("contact_id") val contactId: Int? = null,
	@SerializedName("contact_name") val contactName: String? = null,
	@SerializedName("purchase_order_number") val purchaseOrderNumber: String? = null,
	@SerializedName("scheduled_at") val scheduledAt: String? = null,
	@SerializedName("started_at") val startedAt: String? = null,
	@SerializedName("expected_completed_at") val expectedCompletedAt: String? = null,
	@SerializedName("vehicle_id") val vehicleId: Int? = null,
	@SerializedName("vehicle_name") val vehicleName: String? = null,
	@SerializedName("vendor_id") val vendorId: Int? = null,
	@SerializedName("vendor_name") val vendorName: String? = null,
	@SerializedName("work_order_status_id") val workOrderStatusId: Int? = null,
	@SerializedName("work_order_status_name") val workOrderStatusName: String? = null,
	@SerializedName("documents_count") val documentsCount: Int? = null,
	@SerializedName("images_count") val imagesCount: Int? = null,
	@SerializedName("comments_count") val commentsCount: Int? = null,
	@SerializedName("state") val state: String? = null,
	@SerializedName("custom_fields") val customFields: HashMap<String, Any>? = null,
	@SerializedName("discount_percentage") val discountPercentage: Double? = null,
	@SerializedName("discount_type") val discountType: String? = null,
	@SerializedName("tax_1_percentage") val tax1Percentage: Double? = null,
	@SerializedName("tax_1_type") val tax1Type: String? = null,
	@SerializedName("tax_2_percentage") val tax2Percentage: Double? = null,
	@SerializedName("tax_2_type") val tax2Type: String? = null,
	@SerializedName("discount") val discount: Double? = null,
	@SerializedName("labor_subtotal") val laborSubtotal: Double? = null,
	@SerializedName("parts_subtotal") val partsSubtotal: Double? = null,
	@SerializedName("subtotal") val subtotal: Double? = null,
	@SerializedName("tax_1") val tax1: Double? = null,
	@SerializedName("tax_2") val tax2: Double? = null,
	@SerializedName("total_amount") val totalAmount: Double? = null,
	@SerializedName("work_order_line_items") val workOrderLineItems: List<WorkOrderLineItemDto>? = null,
	@SerializedName("labor_time_entries") val laborTimeEntries: List<LaborTimeEntryDto>? = null,
	@SerializedName("created_at") val createdAt: String? = null,
	@SerializedName("updated_at") val updatedAt: String? = null,
	@SerializedName("attachment_permissions") val attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
	@SerializedName("documents") val documents: List<DocumentDto>? = null,
	@SerializedName("images") val images: List<ImageDto>? = null,
	@SerializedName("labels") val labels: List<RecordSetDto>? = null,
	@SerializedName("issues") val issues: List<IssueDto>? = null,
	@SerializedName("work_order_status_color") val workOrderStatusColor: String? = null,
	@SerializedName("comments") val comments: List<CommentDto>? = null,
	@SerializedName("work_order_sub_line_items") val workOrderSubLineItems: List<WorkOrderSubLineItemDto>? = null,
	@SerializedName("contact_image_url") val contactImageUrl: String? = null,
	@SerializedName("is_watched") val isWatched: Boolean? = null,
	@SerializedName("watchers_count") val watchersCount: Int? = null,
	@SerializedName("meter_entry") val meterEntry: MeterEntryDto? = null,
	@SerializedName("secondary_meter_entry") val secondaryMeterEntry: MeterEntryDto? = null,
	@SerializedName("starting_meter_entry") val startingMeterEntry: MeterEntryDto? = null,
	@SerializedName("starting_secondary_meter_entry") val startingSecondaryMeterEntry: MeterEntryDto? = null,
	@SerializedName("ending_meter_entry") val endingMeterEntry: MeterEntryDto? = null,
	@SerializedName("ending_secondary_meter_entry") val endingSecondaryMeterEntry: MeterEntryDto? = null,
)
