/*
 * Describes a parcelable record that owns comments, documents and images, held both in the
 * Attributes lists and in plain lists, and that reports its id, name, AttachableType and
 * permission type. attachableIdAsLong returns null unless an implementer overrides it, and
 * attachment permissions come from AttachmentPermissionable.
 */
package com.norletix.go.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface Attachable : Parcelable, AttachmentPermissionable {

    var commentsAttributes: List<Comment>?
    var documentsAttributes: List<Document>?
    var imagesAttributes: List<Image>?

    var comments: List<Comment>?
    var documents: List<Document>?
    var images: List<Image>?

    fun attachableId(): Int?
    fun attachableIdAsLong(): Long? = null

    fun attachableName(): String?

    @Parcelize
    enum class AttachableType : Parcelable {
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
        WorkOrder
    }

    fun attachableType(): AttachableType
    fun attachablePermissionType(): PermissionTypes
}
