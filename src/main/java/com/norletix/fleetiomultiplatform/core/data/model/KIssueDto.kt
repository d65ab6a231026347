/*
 * Holds one issue record as kotlinx.serialization decodes it from a JSON object with snake_case
 * keys, including nested contacts, linked work orders, comments, documents, images, custom fields,
 * attachment permissions and source, each decoded by its own serializable DTO.
 */
package com.norletix.fleetiomultiplatform.core.data.model

import com.norletix.fleetiomultiplatform.feature.contacts.data.model.KContactDto
import com.norletix.fleetiomultiplatform.feature.work_orders.data.model.KWorkOrderDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key that is absent from the JSON decodes
 * to null rather than failing, and an empty object yields an instance with all fields null. The
 * SerialName on each property fixes the JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged, while editing a SerialName changes which key is read and written. The count
 * fields such as commentsCount and imagesCount are decoded separately from their lists, and
 * nothing here keeps a count in step with its list's size.
 */
@Serializable
data class KIssueDto(
    @SerialName(value = "id") val id: Int? = null,
    @SerialName(value = "created_at") val createdAt: String? = null,
    @SerialName(value = "updated_at") val updatedAt: String? = null,
    @SerialName(value = "account_id") val accountId: Int? = null,
    @SerialName(value = "number") val number: String? = null,
    @SerialName(value = "name") val name: String? = null,
    @SerialName(value = "summary") val summary: String? = null,
    @SerialName(value = "description") val description: String? = null,
    @SerialName(value = "state") val state: String? = null,
    @SerialName(value = "reported_at") val reportedAt: String? = null,
    @SerialName(value = "reported_by_id") val reportedById: Int? = null,
    @SerialName(value = "reported_by_name") val reportedByName: String? = null,
    @SerialName(value = "fault_id") val faultId: Int? = null,
    @SerialName(value = "due_date") val dueDate: String? = null,
    @SerialName(value = "due_meter_value") val dueMeterValue: Int? = null,
    @SerialName(value = "due_secondary_meter_value") val dueSecondaryMeterValue: Int? = null,
    @SerialName(value = "overdue") val overdue: Boolean? = null,
    @SerialName(value = "vehicle_id") val vehicleId: Int? = null,
    @SerialName(value = "vehicle_name") val vehicleName: String? = null,
    @SerialName(value = "is_sample") val isSample: Boolean? = null,
    @SerialName(value = "created_by_workflow") val createdByWorkflow: Boolean? = null,
    @SerialName(value = "submitted_inspection_form_id") val submittedInspectionFormId: Int? = null,
    @SerialName(value = "custom_fields") val customFields: KCustomFieldDto? = null,
    @SerialName(value = "valid_required_custom_fields") val validRequiredCustomFields: Boolean? = null,
    @SerialName(value = "dtc_alert_id") val dtcAlertId: Int? = null,
    @SerialName(value = "assigned_contacts") val assignedContacts: List<KContactDto>? = null,
    @SerialName(value = "labels") val labels: List<String>? = null,
    @SerialName(value = "attachment_permissions") val attachmentPermissions: KAttachmentPermissionDto? = null,
    @SerialName(value = "vehicle_image_url") val vehicleImageUrl: String? = null,
    @SerialName(value = "vehicle_image_url_medium") val vehicleImageUrlMedium: String? = null,
    @SerialName(value = "vehicle_image_url_small") val vehicleImageUrlSmall: String? = null,
    @SerialName(value = "vehicle_image_url_large") val vehicleImageUrlLarge: String? = null,
    @SerialName(value = "linked_work_orders") val linkedWorkOrders: List<KWorkOrderDto>? = null,
    @SerialName(value = "source") val source: KSourceDto? = null,
    @SerialName(value = "watchers_count") val watchersCount: Int? = null,
    @SerialName(value = "bulk_watch_record") val bulkWatchRecord: Boolean? = null,
    @SerialName(value = "skip_automatic_watchers_callbacks") val skipAutomaticWatchersCallbacks: Boolean? = null,
    @SerialName(value = "is_watched") val isWatched: Boolean? = null,
    @SerialName(value = "comments") val comments: List<KCommentDto>? = null,
    @SerialName(value = "comments_count") val commentsCount: Int? = null,
    @SerialName(value = "documents") val documents: List<KDocumentDto>? = null,
    @SerialName(value = "documents_count") val documentsCount: Int? = null,
    @SerialName(value = "images") val images: List<KImageDto>? = null,
    @SerialName(value = "images_count") val imagesCount: Int? = null,
)
