/*
 * Extension functions on Attachable merge incoming comments, documents and images into the
 * receiver's lists, read or replace those lists by attachment kind, check permissions, and give
 * each attachable type a display label. The add functions act only when the attachment's owner id
 * and owner type string match the receiver. An entry that matches an existing one on createdAt
 * (comments) or uriString (documents, images) is replaced in place; any other entry is appended.
 * The permission checks send Vehicle receivers to the vehicle's own canCreate, canDestroy or
 * canUpdate, and every other type to the generic attachment checks.
 */
package com.norletix.go_app.extensions

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import timber.log.Timber

/**
 * Example: comments [a(t1), b(t2)] and an incoming c with createdAt t2 gives index 1, so the
 * result is [a, c]; with createdAt t3 the index is -1, so c is appended and the result is [a, b,
 * c].
 */
fun Attachable.addComment(comment: Comment) {
    // A comment whose owner id or type string doesn't match is dropped without any signal; the
    // type is compared with the string form of attachableType().
    if (comment.commentableId == validAttachableId && comment.commentableType == attachableType().toString()) {
        // The index falls back to -1 when comments is null, which sends the call to the append
        // branch.
        val index = comments?.indexOfFirst { it.createdAt == comment.createdAt } ?: -1
        if (index >= 0 && index < (comments?.size ?: 0)) {
            // A new list is built and assigned, so the list held before the call is left
            // unchanged.
            val updatedComments = ArrayList<Comment>().apply {
                addAll(comments ?: emptyList())
                set(index, comment)
            }
            // In this branch commentsAttributes becomes the whole updated comments list, while the
            // append branch adds only the new comment to whatever commentsAttributes held before.
            commentsAttributes = updatedComments
            this.comments = updatedComments
        } else {
            commentsAttributes = (commentsAttributes ?: emptyList()) + comment
            comments = (comments ?: emptyList()) + comment
        }
    }
}

/**
 * Documents are matched on uriString, and the owner id is compared with attachableId() directly
 * instead of validAttachableId.
 */
fun Attachable.addDocument(document: Document) {
    if (document.documentableId == attachableId() && document.documentableType == attachableType().toString()) {
        val index = documents?.indexOfFirst { it.uriString == document.uriString } ?: -1
        if (index >= 0 && index < (documents?.size ?: 0)) {
            documents = ArrayList<Document>().apply {
                addAll(documents ?: emptyList())
                set(index, document)
            }
        } else {
            documents = (documents ?: emptyList()) + document
        }
    }
}

fun Attachable.addImage(image: Image) {
    // The log runs before the owner check, so images that are then rejected are logged as well.
    Timber.d("Adding image: %s %s", this, image)
    if (image.imageableId == validAttachableId && image.imageableType == attachableType().toString()) {
        val index = images?.indexOfFirst { it.uriString == image.uriString } ?: -1
        if (index >= 0 && index < (images?.size ?: 0)) {
            images = ArrayList<Image>().apply {
                addAll(images ?: emptyList())
                set(index, image)
            }
        } else {
            images = (images ?: emptyList()) + image
        }
    }
}

/**
 * Returns a fresh ArrayList copy, or an empty list when the source is null, so callers can change
 * it without touching the receiver.
 */
fun Attachable.attachments(attachmentType: Attachment.AttachmentType): ArrayList<Attachment> {
    return when (attachmentType) {
        Attachment.AttachmentType.Comment -> comments?.toCollection(ArrayList()) ?: arrayListOf()
        Attachment.AttachmentType.Document -> documents?.toCollection(ArrayList()) ?: arrayListOf()
        Attachment.AttachmentType.Photo -> images?.toCollection(ArrayList()) ?: arrayListOf()
    }
}

fun Attachable.canCreateComment(): Boolean {
    val canCreateComment = when (attachableType()) {
        // The cast assumes that any receiver reporting the Vehicle type is a Vehicle instance; any
        // other class here throws ClassCastException.
        Attachable.AttachableType.Vehicle -> (this as Vehicle).canCreate(PermissionTypes.COMMENTS)
        else -> canCreateAttachment(PermissionTypes.COMMENTS)
    }
    return canCreateComment
}

fun Attachable.canCreateImage(): Boolean {
    val canCreateImage =
        when (attachableType()) {
            Attachable.AttachableType.Vehicle -> (this as Vehicle).canCreate(PermissionTypes.IMAGES)
            else -> canCreateAttachment(PermissionTypes.IMAGES)
        }
    return canCreateImage
}

fun Attachable.canDestroyImage(): Boolean {
    val canDestroyImage = when (attachableType()) {
        Attachable.AttachableType.Vehicle -> (this as Vehicle).canDestroy(PermissionTypes.IMAGES)
        else -> canDestroyAttachment(PermissionTypes.IMAGES)
    }
    return canDestroyImage
}

fun Attachable.canUpdateDocuments(): Boolean {
    val canUpdateDocuments = when (attachableType()) {
        Attachable.AttachableType.Vehicle -> (this as Vehicle).canUpdate(PermissionTypes.DOCUMENTS)
        else -> canUpdateAttachment(PermissionTypes.DOCUMENTS)
    }
    return canUpdateDocuments
}

/**
 * The when has no else branch, so each new AttachableType entry needs its own label here before
 * the code compiles.
 */
fun Attachable.AttachableType.display(): UiText {
    return when (this) {
        Attachable.AttachableType.Contact -> UiText.StringResource(R.string.commentable_type_contact)
        Attachable.AttachableType.FleetcorCard -> UiText.StringResource(R.string.commentable_type_fleetcor_card)
        Attachable.AttachableType.InventoryJournalEntry -> UiText.StringResource(R.string.commentable_type_inventory_journal_entry)
        Attachable.AttachableType.PurchaseOrder -> UiText.StringResource(R.string.commentable_type_purchase_order)
        Attachable.AttachableType.ServiceEntry -> UiText.StringResource(R.string.commentable_type_service_entry)
        Attachable.AttachableType.ServiceReminder -> UiText.StringResource(R.string.commentable_type_service_reminder)
        Attachable.AttachableType.SubmittedInspectionItem -> UiText.StringResource(R.string.commentable_type_submitted_inspection_item)
        Attachable.AttachableType.User -> UiText.StringResource(R.string.commentable_type_profile)
        Attachable.AttachableType.Vehicle -> UiText.StringResource(R.string.vehicle_plain_text)
        Attachable.AttachableType.VehicleAssignment -> UiText.StringResource(R.string.commentable_type_vehicle_assignment)
        Attachable.AttachableType.VehicleRenewalReminder -> UiText.StringResource(R.string.commentable_type_vehicle_renewal_reminder)
        Attachable.AttachableType.Vendor -> UiText.StringResource(R.string.vendor_plain_text)
        Attachable.AttachableType.WexCard -> UiText.StringResource(R.string.commentable_type_wex_card)
        Attachable.AttachableType.WorkOrder -> UiText.StringResource(R.string.commentable_type_work_order)
        Attachable.AttachableType.Part -> UiText.StringResource(R.string.commentable_type_part)
        Attachable.AttachableType.Equipment -> UiText.StringResource(R.string.equipment_plain_text)
        Attachable.AttachableType.Issue -> UiText.StringResource(R.string.issue_title)
        Attachable.AttachableType.FuelEntry -> UiText.StringResource(R.string.fuel_entry_plain_text)
    }
}

/**
 * SubmittedInspectionItem supplies its own Long conversion; other types convert attachableId()
 * with toLong(), and a null id stays null, which never matches a non-null owner id in addComment
 * or addImage.
 */
val Attachable.validAttachableId: Long?
    get() {
        return when (this) {
            is SubmittedInspectionItem -> attachableIdAsLong()
            else -> attachableId()?.toLong()
        }
    }

/**
 * Replaces the whole list for the chosen kind; any element of the wrong class throws
 * ClassCastException, and commentsAttributes is left unchanged.
 */
fun Attachable.updateAttachments(attachments: List<Attachment>, attachmentType: Attachment.AttachmentType) {
    when (attachmentType) {
        Attachment.AttachmentType.Comment -> this.comments = attachments.map { it as Comment }
        Attachment.AttachmentType.Document -> this.documents = attachments.map { it as Document }
        Attachment.AttachmentType.Photo -> this.images = attachments.map { it as Image }
    }
}
