package com.norletix.go_app.features.equipment.list.data.remote.dto

import android.os.Parcelable
import androidx.room.Ignore
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipment.list.data.mapper.toDomain
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment_status.EquipmentStatus
import com.norletix.go_app.models.equipment_type.EquipmentType
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class EquipmentDto(
    var archivedAt: String? = null,
    var assignedContact: Contact? = null,
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var brand: String? = null,
    override var comments: List<Comment>? = ArrayList(),
    override var commentsAttributes: List<Comment>? = ArrayList(),
    var commentsCount: Int? = null,
    override var customFields: @RawValue HashMap<String, Any?>? = HashMap(),
    var createdAt: String? = null,
    var dateCheck: String? = null,
    var defaultImage: Image? = null,
    override var defaultImageUrl: String? = null,
    override var documents: List<Document>? = ArrayList(),
    override var documentsAttributes: List<Document>? = ArrayList(),
    var documentsCount: Int? = null,
    var equipmentStatusId: Int? = null,
    var equipmentTypeId: Int? = null,
    var estimatedResalePrice: Double? = null,
    var estimatedServiceLife: Int? = null,
    var groupId: Int? = null,
    var groupName: String? = null,
    override var id: Int? = null,
    override var images: List<Image>? = null,
    override var imagesAttributes: List<Image>? = null,
    var imagesCount: Int? = null,
    var inServiceDate: String? = null,
    override var isWatched: Boolean? = null,
    var issuesCount: Int? = null,
    var linkedVehicle: Vehicle? = null,
    var linkedVehicleId: Int? = null,
    var model: String? = null,
    override var name: String? = null,
    var outOfServiceDate: String? = null,
    override var permissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var purchaseComments: String? = null,
    var purchaseDate: String? = null,
    var purchasePriceCents: Double? = null,
    var purchaseVendorId: Int? = null,
    var serialNumber: String? = null,
    var statusColor: String? = null,
    var statusId: Int? = null,
    var statusName: String? = null,
    var typeId: Int? = null,
    var typeName: String? = null,
    var updatedAt: String? = null,
    var warrantyExpirationDate: String? = null,
    override var watchersCount: Int? = null,

    @Ignore
    override var currentLocationEntry: LocationEntry? = null

) : Parcelable, Mappable<Equipment>, Asset, Attachable, CustomFieldable, Watchable {

    // Attachments, watching and the asset view all use the same `id`, and a null id is passed on
    // unchanged.
    override fun attachableId(): Int? {
        return id
    }

    override fun attachablePermissionType(): PermissionTypes {
        return PermissionTypes.EQUIPMENT
    }

    override fun attachableName(): String? {
        return name
    }

    override fun attachableType(): Attachable.AttachableType {
        return Attachable.AttachableType.Equipment
    }

    fun group(): Group? {
        // A `Group` exists only when `groupId` is set, and `groupName` is copied as it is, so the
        // name may be null.
        return groupId?.let {
            groupId?.let {
                Group(
                    id = it,
                    name = groupName
                )
            }
        }
    }

    fun type(): EquipmentType? {
        // As with `group()`, the type is keyed on `typeId` alone, and `typeName` may be null.
        return if(typeId != null)
            EquipmentType(typeId, typeName)
        else
            null
    }

    /**
     * Example format: "Branz Nesta"
     */
    fun description(): String {
        // Each part that is present is followed by a space, so brand "Branz" and model "Nesta"
        // give "Branz Nesta " with a trailing space. Both null gives an empty string, and an empty
        // brand still adds " ".
        return (if (brand != null) "$brand " else "") +
                (if (model != null) "$model " else "")
    }

    fun status(): EquipmentStatus? {
        // The status is keyed on `statusId`, and `statusColor` is passed as the first positional
        // argument.
        return statusId?.let {
            EquipmentStatus(
                statusColor,
                id = statusId,
                name = statusName
            )
        }
    }

    /**
     * Example format: "Active • Firetruck • 103"
     */
    fun summary(): String {
        // The parts are added in the order status, type, group, and null or empty names are
        // skipped. For example, status "Active", type null and group "103" give "Active • 103",
        // and all three missing give "".
        val components = mutableListOf<CharSequence>()
        statusName?.let {
            if (it.isNotEmpty()) {
                components.add(it)
            }
        }
        typeName?.let {
            if (it.isNotEmpty()) {
                components.add(it)
            }
        }
        groupName?.let {
            if (it.isNotEmpty()) {
                components.add(it)
            }
        }
        return components.joinToString(separator = " \u2022 ")
    }

    fun hasAssignment(): Boolean {
        // A contact object without an id does not count as an assignment.
        return assignedContact?.id != null

    }

    /* Asset support */
    override fun assetType() = Asset.AssetType.EQUIPMENT
    override fun id() = id
    override fun displayText() = name
    // Reuses `description()`, so the subtitle may end with a space or be empty.
    override fun subtitle() = description()
    override fun imageUrl() = defaultImageUrl

    override fun watchableId(): Int? {
        return id
    }

    override fun mapTo(): Equipment {
        return toDomain()
    }
}
