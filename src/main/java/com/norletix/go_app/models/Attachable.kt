/*
 * Describes a record that owns comments, documents and images and lets callers handle them as one
 * Attachment type. attachments returns a fresh copy of one kind, and updateAttachments writes an
 * edited list back into the matching typed property, so callers read, change and then write back
 * with the same kind. The permission helpers branch on attachableType: a Vehicle is checked
 * through its own canCreate, canUpdate and canDestroy, and every other type through
 * attachmentPermissions from AttachmentPermissionable. The *Attributes lists are separate
 * properties that none of these methods read or write.
 */
package com.norletix.go_app.models

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.document.Document
import com.norletix.go_app.models.image.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.PermissionTypes as VehiclePermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import java.io.Serializable

/**
 * Any implementer whose attachableType returns Vehicle must itself be a Vehicle, because the
 * permission helpers cast this to Vehicle and would throw ClassCastException otherwise.
 */
interface Attachable : Serializable, AttachmentPermissionable {

    var commentsAttributes: List<Comment>?
    var documentsAttributes: List<Document>?
    var imagesAttributes: List<Image>?

    var comments: List<Comment>?
    var documents: List<Document>?
    var images: List<Image>?

    fun attachableId(): Int?
    fun attachableName(): String?
    fun attachablePermissionType(): PermissionTypes?
    fun attachableType(): AttachableType?

    /**
     * The comments, documents or photos of this record, as attachments (empty when none).
     */
    fun attachments(attachmentType: Attachment.AttachmentType): ArrayList<Attachment> =
        when (attachmentType) {
            // ArrayList copies the list, so changes to the result do not reach comments until they
            // are passed to updateAttachments; a null property yields an empty list.
            Attachment.AttachmentType.Comment -> ArrayList<Attachment>(comments.orEmpty())
            Attachment.AttachmentType.Document -> ArrayList<Attachment>(documents.orEmpty())
            Attachment.AttachmentType.Photo -> ArrayList<Attachment>(images.orEmpty())
        }

    /**
     * Replaces the comments, documents or photos with attachments; each must be of that kind.
     */
    fun updateAttachments(attachments: List<Attachment>, attachmentType: Attachment.AttachmentType) {
        when (attachmentType) {
            // Every element is cast to the kind's class, so a Document in a Comment update throws
            // ClassCastException; an empty list leaves the property empty, not null.
            Attachment.AttachmentType.Comment -> comments = attachments.map { it as Comment }
            Attachment.AttachmentType.Document -> documents = attachments.map { it as Document }
            Attachment.AttachmentType.Photo -> images = attachments.map { it as Image }
        }
    }

    /**
     * Each constant maps to one label in display(); adding a constant needs a new branch there,
     * since that when has no else and must stay exhaustive.
     */
    enum class AttachableType {
        Contact,
        Equipment,
        FleetcorCard,
        FuelEntry,
        InventoryJournalEntry,
        Issue,
        Part,
        PurchaseOrder,
        ServiceEntry,
        ServiceReminder,
        SubmittedInspectionItem,
        User,
        Vehicle,
        VehicleAssignment,
        VehicleRenewalReminder,
        Vendor,
        WexCard,
        WorkOrder;

        /**
         * Reads the label from string resources through the application context at call time, so
         * it follows the current locale; User uses the profile string rather than a user one.
         */
        fun display(): String {
            return when(this) {
                Contact -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_contact)
                Equipment -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_equipment)
                FleetcorCard -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_fleetcor_card)
                FuelEntry -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_fuel_entry)
                InventoryJournalEntry -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_inventory_journal_entry)
                Issue -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_issue)
                Part -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_part)
                PurchaseOrder -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_purchase_order)
                ServiceEntry -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_service_entry)
                ServiceReminder -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_service_reminder)
                SubmittedInspectionItem -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_submitted_inspection_item)
                User -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_profile)
                Vehicle -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_vehicle)
                VehicleAssignment -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_vehicle_assignment)
                VehicleRenewalReminder -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_vehicle_renewal_reminder)
                Vendor -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_vendor)
                WexCard -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_wex_card)
                WorkOrder -> AlviVioApplication.applicationContext().getString(R.string.commentable_type_work_order)
            }
        }
    }

    fun canCreateComment(): Boolean {
        return when(this.attachableType()) {
            // Vehicle permissions come from the Vehicle's own permission map; all other types use
            // attachment permissions, which give false when the entry is absent.
            AttachableType.Vehicle -> (this as Vehicle).canCreate(VehiclePermissionTypes.COMMENTS)
            else -> canCreateAttachment(PermissionTypes.COMMENTS)
        }
    }

    fun canCreateImage(): Boolean {
        return when(this.attachableType()) {
            AttachableType.Vehicle -> (this as Vehicle).canCreate(VehiclePermissionTypes.IMAGES)
            else -> canCreateAttachment(PermissionTypes.IMAGES)
        }
    }

    fun canDestroyImage(): Boolean {
        return when(this.attachableType()) {
            AttachableType.Vehicle -> (this as Vehicle).canDestroy(VehiclePermissionTypes.IMAGES)
            else -> canDestroyAttachment(PermissionTypes.IMAGES)
        }
    }

    /**
     * Documents are gated by the update action, not create, in both branches.
     */
    fun canUpdateDocuments(): Boolean {
        return when(this.attachableType()) {
            AttachableType.Vehicle -> (this as Vehicle).canUpdate(VehiclePermissionTypes.DOCUMENTS)
            else -> canUpdateAttachment(PermissionTypes.DOCUMENTS)
        }
    }
}
