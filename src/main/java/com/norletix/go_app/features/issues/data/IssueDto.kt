/*
 * IssueDto holds one issue record, converts to the domain Issue through mapTo, and answers the
 * selection, attachment and watch interfaces with its own id and fixed issue constants. It also
 * moves between components as a Parcelable that is coded by hand: writeToParcel writes every field
 * in a fixed order, and Creator.createFromParcel reads them back in exactly that order. Each
 * nullable field is preceded by an int flag, 0 for null and 1 for present. A list or map then
 * writes its size, followed by its elements. Adding, removing or reordering a field means changing
 * both methods at the matching position, or every later field is read from the wrong bytes.
 */
package com.norletix.go_app.features.issues.data

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.global.serialization.ExcludeSerialization
import com.norletix.go.common.model.Assetable
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.issues.domain.Issue
import com.norletix.go_app.features.issues.toDomain
import com.norletix.go_app.features.selectors.contacts.ContactDto
import com.norletix.go_app.features.selectors.labels.LabelDto
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.work_order.WorkOrder

/**
 * Every field is a mutable var, and most are nullable with empty-collection or null defaults. The
 * exception is id, which is a non-null Int defaulting to -1. The Gson annotation maps overdue to
 * the JSON key is_overdue, and documents and images carry the ExcludeSerialization mark.
 */
data class IssueDto(
    var activity: List<IssueActivityDto>? = null,
    override var asset: HashMap<String, Any?>? = hashMapOf(),
    override var assetId: Int? = null,
    override var assetType: String? = null,
    var assignedContacts: List<ContactDto>? = arrayListOf(),
    var assignedContactIds: List<Int>? = arrayListOf(),
    override var attachmentPermissions: HashMap<String, @JvmWildcard HashMap<String, @JvmWildcard Boolean>>? = null,
    var closedAt: String? = null,
    var closedBy: IssueNoteBy? = null,
    var closedNote: String? = null,
    override var comments: List<Comment>? = arrayListOf(),
    override var commentsAttributes: List<Comment>? = arrayListOf(),
    var createdAt: String? = null,
    var createdByWorkflow: Boolean? = false,
    override var customFields: HashMap<String, Any?>? = hashMapOf(),
    var description: String? = null,
    @ExcludeSerialization
    override var documents: List<Document>? = arrayListOf(),
    override var documentsAttributes: List<Document>? = arrayListOf(),
    var dtcAlertId: Int? = null,
    var dueDate: String? = null,
    var dueMeterValue: Double? = null,
    var dueSecondaryMeterValue: Double? = null,
    var faultId: Int? = null,
    var id: Int = -1,
    @ExcludeSerialization
    override var images: List<Image>? = arrayListOf(),
    override var imagesAttributes: List<Image>? = arrayListOf(),
    var isSample: Boolean? = null,
    override var isWatched: Boolean? = null,
    var labels: List<LabelDto>? = arrayListOf(),
    var labelIds: List<Int>? = arrayListOf(),
    var linkedWorkOrders: List<WorkOrder>? = arrayListOf(),
    var name: String? = null,
    var note: String? = null,
    var number: String? = null,
    var meterEntry: MeterEntry? = null,
    var meterEntryAttributes: MeterEntry? = null,
    @SerializedName("is_overdue")
    var overdue: Boolean? = null,
    var reportedAt: String? = null,
    var reportedBy: ContactDto? = null,
    var reportedById: Int? = null,
    var resolvable: IssueNoteBy? = null,
    var resolvableType: ResolvableType? = null,
    var resolvedAt: String? = null,
    var resolvedBy: IssueNoteBy? = null,
    var resolvedNote: String? = null,
    var secondaryMeterEntry: MeterEntry? = null,
    var secondaryMeterEntryAttributes: MeterEntry? = null,
    var state: String? = null,
    var submittedInspectionFormId: Int? = null,
    var summary: String? = null,
    var updatedAt: String? = null,
    override var watchersCount: Int? = null,
    var issuePriority: IssuePriorityDto? = null,
    var issuePriorityId: Int? = null,
) : Parcelable, Assetable, Attachable, CustomFieldable, Selectable, Watchable, Mappable<Issue> {

    override fun mapTo(): Issue = toDomain()

    // Returns the raw id, so an unsaved record still gives -1 rather than null despite the
    // nullable return type.
    override fun id(): Int? = id
    override fun attachableId(): Int? = id
    // The attachable name comes from assetName() rather than from displayText(), so it follows the
    // asset and not the issue's summary or name.
    override fun attachableName(): String? = assetName()
    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.ISSUES
    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.Issue
    // Prefers summary and falls back to name. If summary is null and name is set, the name is
    // shown, and if both are null the result is null.
    override fun displayText(): String? = summary ?: name
    // Compares the raw assetType string with each enum constant's type value. Only EQUIPMENT and
    // VEHICLE are recognised, so a null or any other string yields null.
    fun assetType(): Asset.AssetType? = when(assetType) {
        Asset.AssetType.EQUIPMENT.type -> Asset.AssetType.EQUIPMENT
        Asset.AssetType.VEHICLE.type -> Asset.AssetType.VEHICLE
        else -> null
    }
    // Uses the same id as id() and attachableId(), including -1 for a record without an id.
    override fun watchableId(): Int? = id

    // Rebuilds an IssueDto from a parcel produced by writeToParcel. It must consume bytes in
    // exactly the order they were written.
    class Creator : Parcelable.Creator<IssueDto> {
        // Reads the fields in the order writeToParcel writes them.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): IssueDto {
            // For each nullable field, a flag int is read first, and 0 yields null without
            // touching further bytes. Collections then read a count and loop that many times.
            // Comments, documents and images use readParcelable with this class's loader because
            // the writer used writeParcelable, which stores a class name. Activity, contacts,
            // labels, notes, meter entries and priority call a CREATOR directly because the writer
            // stored only the bodies. Maps are built with nullable keys and then cast unchecked to
            // the declared types. Booleans come back as int != 0, and resolvableType is rebuilt
            // with valueOf from the stored constant name.
            return IssueDto(
                activity = if (parcel.readInt() == 0) null else ArrayList<IssueActivityDto>().apply { repeat(parcel.readInt()) { add(IssueActivityDto.CREATOR.createFromParcel(parcel)) } },
                asset = if (parcel.readInt() == 0) null else HashMap<String?, Any?>().apply { repeat(parcel.readInt()) { put(parcel.readString(), parcel.readValue(IssueDto::class.java.classLoader)) } } as HashMap<String, Any?>,
                assetId = if (parcel.readInt() == 0) null else parcel.readInt(),
                assetType = parcel.readString(),
                assignedContacts = if (parcel.readInt() == 0) null else ArrayList<ContactDto>().apply { repeat(parcel.readInt()) { add(ContactDto.CREATOR.createFromParcel(parcel)) } },
                assignedContactIds = if (parcel.readInt() == 0) null else ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                attachmentPermissions = if (parcel.readInt() == 0) null else HashMap<String?, HashMap<String?, Boolean>?>().apply { repeat(parcel.readInt()) { put(parcel.readString(), if (parcel.readInt() == 0) null else HashMap<String?, Boolean>().apply { repeat(parcel.readInt()) { put(parcel.readString(), parcel.readInt() != 0) } }) } } as HashMap<String, HashMap<String, Boolean>>,
                closedAt = parcel.readString(),
                closedBy = if (parcel.readInt() == 0) null else IssueNoteBy.CREATOR.createFromParcel(parcel),
                closedNote = parcel.readString(),
                comments = if (parcel.readInt() == 0) null else ArrayList<Comment?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(IssueDto::class.java.classLoader)) } } as List<Comment>,
                commentsAttributes = if (parcel.readInt() == 0) null else ArrayList<Comment?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(IssueDto::class.java.classLoader)) } } as List<Comment>,
                createdAt = parcel.readString(),
                createdByWorkflow = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                customFields = if (parcel.readInt() == 0) null else HashMap<String?, Any?>().apply { repeat(parcel.readInt()) { put(parcel.readString(), parcel.readValue(IssueDto::class.java.classLoader)) } } as HashMap<String, Any?>,
                description = parcel.readString(),
                documents = if (parcel.readInt() == 0) null else ArrayList<Document?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(IssueDto::class.java.classLoader)) } } as List<Document>,
                documentsAttributes = if (parcel.readInt() == 0) null else ArrayList<Document?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(IssueDto::class.java.classLoader)) } } as List<Document>,
                dtcAlertId = if (parcel.readInt() == 0) null else parcel.readInt(),
                dueDate = parcel.readString(),
                dueMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
                dueSecondaryMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
                faultId = if (parcel.readInt() == 0) null else parcel.readInt(),
                id = parcel.readInt(),
                images = if (parcel.readInt() == 0) null else ArrayList<Image?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(IssueDto::class.java.classLoader)) } } as List<Image>,
                imagesAttributes = if (parcel.readInt() == 0) null else ArrayList<Image?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(IssueDto::class.java.classLoader)) } } as List<Image>,
                isSample = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isWatched = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                labels = if (parcel.readInt() == 0) null else ArrayList<LabelDto>().apply { repeat(parcel.readInt()) { add(LabelDto.CREATOR.createFromParcel(parcel)) } },
                labelIds = if (parcel.readInt() == 0) null else ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                linkedWorkOrders = if (parcel.readInt() == 0) null else ArrayList<WorkOrder>().apply { repeat(parcel.readInt()) { add(parcelableCreator<WorkOrder>().createFromParcel(parcel)) } },
                name = parcel.readString(),
                note = parcel.readString(),
                number = parcel.readString(),
                meterEntry = if (parcel.readInt() == 0) null else MeterEntry.CREATOR.createFromParcel(parcel),
                meterEntryAttributes = if (parcel.readInt() == 0) null else MeterEntry.CREATOR.createFromParcel(parcel),
                overdue = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                reportedAt = parcel.readString(),
                reportedBy = if (parcel.readInt() == 0) null else ContactDto.CREATOR.createFromParcel(parcel),
                reportedById = if (parcel.readInt() == 0) null else parcel.readInt(),
                resolvable = if (parcel.readInt() == 0) null else IssueNoteBy.CREATOR.createFromParcel(parcel),
                resolvableType = if (parcel.readInt() == 0) null else ResolvableType.valueOf(parcel.readString()!!),
                resolvedAt = parcel.readString(),
                resolvedBy = if (parcel.readInt() == 0) null else IssueNoteBy.CREATOR.createFromParcel(parcel),
                resolvedNote = parcel.readString(),
                secondaryMeterEntry = if (parcel.readInt() == 0) null else MeterEntry.CREATOR.createFromParcel(parcel),
                secondaryMeterEntryAttributes = if (parcel.readInt() == 0) null else MeterEntry.CREATOR.createFromParcel(parcel),
                state = parcel.readString(),
                submittedInspectionFormId = if (parcel.readInt() == 0) null else parcel.readInt(),
                summary = parcel.readString(),
                updatedAt = parcel.readString(),
                watchersCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                issuePriority = if (parcel.readInt() == 0) null else IssuePriorityDto.CREATOR.createFromParcel(parcel),
                issuePriorityId = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Satisfies the Parcelable.Creator contract for typed arrays. The slots start as null and
         * are filled by the caller.
         */
        override fun newArray(size: Int): Array<IssueDto?> {
            return arrayOfNulls(size)
        }
    }

    // Field order here defines the parcel layout that createFromParcel mirrors. Any change must be
    // made in both places at the same position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes a single 0. Otherwise it writes 1 and the size, then each item's body
        // inline. For example, two activities write 1, 2, then both bodies. No class name is
        // stored, so the reader must use IssueActivityDto.CREATOR.
        val activity = this.activity
        if (activity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activity.size)
            activity.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Each entry writes its key as a string and its value through writeValue. Any value type
        // that writeValue cannot marshal makes the whole write throw.
        val asset = this.asset
        if (asset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(asset.size)
            asset.forEach {
                dest.writeString(it.key)
                dest.writeValue(it.value)
            }
        }

        // A nullable Int takes two ints when present, 1 and then the value, or a single 0 when
        // null.
        val originalAssetId = assetId
        if (originalAssetId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalAssetId)
        }
        // writeString encodes null itself, so plain strings need no separate flag.
        dest.writeString(assetType)
        // Contacts are written as bare bodies, matching ContactDto.CREATOR on the read side.
        val assignedContacts = this.assignedContacts
        if (assignedContacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assignedContacts.size)
            assignedContacts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Ids are written as raw ints after the flag and the size.
        val assignedContactIds = this.assignedContactIds
        if (assignedContactIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assignedContactIds.size)
            assignedContactIds.forEach {
                dest.writeInt(it)
            }
        }
        // This is a nested map. The outer part has a flag, a size, and then for each entry a key
        // and the inner map with its own flag and size. Inner booleans are written as 1 or 0. For
        // example, one key holding a single true permission writes 1, 1, key, 1, 1, permission
        // key, 1.
        val attachmentPermissions = this.attachmentPermissions
        if (attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachmentPermissions.size)
            attachmentPermissions.forEach {
                dest.writeString(it.key)
                val value = it.value
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(value.size)
                    value.forEach {
                        dest.writeString(it.key)
                        dest.writeInt(if(it.value) 1 else 0)
                    }
                }
            }
        }

        dest.writeString(closedAt)
        // The flag is written here, and the note object then writes its own fields.
        // IssueNoteBy.CREATOR reads them back.
        val originalClosedBy = closedBy
        if (originalClosedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalClosedBy.writeToParcel(dest, flags)
        }
        dest.writeString(closedNote)
        // writeParcelable stores a class name before each comment, which is why the reader needs
        // readParcelable and a class loader.
        val comments = this.comments
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(comments.size)
            comments.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        val commentsAttributes = this.commentsAttributes
        if (commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsAttributes.size)
            commentsAttributes.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(createdAt)
        // Booleans are tri-state here. A single 0 means null, 1 then 0 means false, and 1 then 1
        // means true, so a null survives the round trip despite the false default.
        val originalCreatedByWorkflow = createdByWorkflow
        if (originalCreatedByWorkflow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (originalCreatedByWorkflow) 1 else 0)
        }
        // Written the same way as asset, so the same writeValue type limits apply to custom field
        // values.
        val customFields = this.customFields
        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customFields.size)
            customFields.forEach {
                dest.writeString(it.key)
                dest.writeValue(it.value)
            }
        }
        dest.writeString(description)
        // Documents are parceled even though they carry ExcludeSerialization, since this method
        // ignores that mark.
        val documents = this.documents
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documents.size)
            documents.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        val documentsAttributes = this.documentsAttributes
        if (documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentsAttributes.size)
            documentsAttributes.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        // The alert id uses the same flag-then-int layout as assetId.
        val originalDtcAlertId = dtcAlertId
        if (originalDtcAlertId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalDtcAlertId)
        }
        dest.writeString(dueDate)
        // Meter values use the flag followed by a double, and are read back with readDouble.
        val originalDueMeterValue = dueMeterValue
        if (originalDueMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalDueMeterValue)
        }
        val originalDueSecondaryMeterValue = dueSecondaryMeterValue
        if (originalDueSecondaryMeterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalDueSecondaryMeterValue)
        }
        val originalFaultId = faultId
        if (originalFaultId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalFaultId)
        }
        // id is never null, so it is written without a flag, and the reader takes the next int
        // directly.
        dest.writeInt(id)
        // Images are written with writeParcelable, like comments and documents.
        val images = this.images
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            images.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        val imagesAttributes = this.imagesAttributes
        if (imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imagesAttributes.size)
            imagesAttributes.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // isSample and isWatched use the same tri-state flag layout as createdByWorkflow.
        val originalIsSample = isSample
        if (originalIsSample == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (originalIsSample) 1 else 0)
        }
        val originalIsWatched = isWatched
        if (originalIsWatched == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (originalIsWatched) 1 else 0)
        }
        // Labels are written as bare bodies, matching LabelDto.CREATOR on read.
        val labels = this.labels
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(labels.size)
            labels.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        val labelIds = this.labelIds
        if (labelIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(labelIds.size)
            labelIds.forEach {
                dest.writeInt(it)
            }
        }
        // Work orders are written as bare bodies. The reader obtains WorkOrder's creator through
        // parcelableCreator, so WorkOrder must expose one.
        val linkedWorkOrders = this.linkedWorkOrders
        if (linkedWorkOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkedWorkOrders.size)
            linkedWorkOrders.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)
        dest.writeString(note)
        dest.writeString(number)
        // meterEntry and meterEntryAttributes are separate slots with separate flags, and both use
        // MeterEntry.CREATOR.
        val originalMeterEntry = meterEntry
        if (originalMeterEntry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalMeterEntry.writeToParcel(dest, flags)
        }
        val originalMeterEntryAttributes = meterEntryAttributes
        if (originalMeterEntryAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalMeterEntryAttributes.writeToParcel(dest, flags)
        }
        // The Kotlin name overdue is used here. The is_overdue JSON key plays no part in
        // parceling.
        val originalOverdue = overdue
        if (originalOverdue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (originalOverdue) 1 else 0)
        }
        dest.writeString(reportedAt)
        // The reporting contact uses ContactDto.CREATOR, and its id follows as a separate flagged
        // int.
        val originalReportedBy = reportedBy
        if (originalReportedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalReportedBy.writeToParcel(dest, flags)
        }
        val originalReportedById = reportedById
        if (originalReportedById == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalReportedById)
        }
        // resolvable is parceled as an IssueNoteBy body behind its own flag.
        val originalResolvable = resolvable
        if (originalResolvable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalResolvable.writeToParcel(dest, flags)
        }
        // Only the constant's name is stored. The reader passes it to valueOf, which throws if the
        // name does not match a constant of ResolvableType.
        val originalResolvableType = resolvableType
        if (originalResolvableType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(originalResolvableType.name)
        }
        dest.writeString(resolvedAt)
        // resolvedBy follows the same layout as closedBy, placed between resolvedAt and
        // resolvedNote.
        val originalResolvedBy = resolvedBy
        if (originalResolvedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalResolvedBy.writeToParcel(dest, flags)
        }
        dest.writeString(resolvedNote)
        // The secondary meter entry and its attributes mirror the primary pair above.
        val originalSecondaryMeterEntry = secondaryMeterEntry
        if (originalSecondaryMeterEntry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalSecondaryMeterEntry.writeToParcel(dest, flags)
        }
        val originalSecondaryMeterEntryAttributes = secondaryMeterEntryAttributes
        if (originalSecondaryMeterEntryAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalSecondaryMeterEntryAttributes.writeToParcel(dest, flags)
        }
        dest.writeString(state)
        // The inspection form id uses the flag-then-int layout.
        val originalSubmittedInspectionFormId = submittedInspectionFormId
        if (originalSubmittedInspectionFormId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalSubmittedInspectionFormId)
        }
        dest.writeString(summary)
        dest.writeString(updatedAt)
        // A count of zero is still written as 1 then 0, so it stays distinct from a null count.
        val originalWatchersCount = watchersCount
        if (originalWatchersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalWatchersCount)
        }
        // The priority object writes its own body, and IssuePriorityDto.CREATOR reads it back.
        val originalIssuePriority = issuePriority
        if (originalIssuePriority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalIssuePriority.writeToParcel(dest, flags)
        }
        // This is the last value written, and the reader must also read it last.
        val originalIssuePriorityId = issuePriorityId
        if (originalIssuePriorityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(originalIssuePriorityId)
        }
    }

    // Returns 0 because no field places a file descriptor in the parcel.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDto> = Creator()
    }
}
