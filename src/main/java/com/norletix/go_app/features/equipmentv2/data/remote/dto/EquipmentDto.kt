package com.norletix.go_app.features.equipmentv2.data.remote.dto

import android.os.Parcelable
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipmentv2.data.mapper.toDomain
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.models.Attachable
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.comment.Comment
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.document.Document
import com.norletix.go_app.models.equipment_status.EquipmentStatus
import com.norletix.go_app.models.equipment_type.EquipmentType
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class EquipmentDto (

    var archivedAt: String? = null,

    var assignedContact: Contact? = null,

    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,

    var brand: String? = null,

    override var comments: List<Comment>? = mutableListOf(),

    override var commentsAttributes: List<Comment>? = mutableListOf(),

    var commentsCount: Int? = null,

    override var customFields: @RawValue HashMap<String, Any?>? = hashMapOf<String, Any?>(),

    var createdAt: String? = null,

    var dateCheck: String? = null,

    var defaultImage: Image? = null,

    override var defaultImageUrl: String? = null,

    override var documents: List<Document>? = mutableListOf(),

    override var documentsAttributes: List<Document>? = mutableListOf(),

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

    override var currentLocationEntry: LocationEntry? = null

) : Parcelable, Mappable<Equipment>,
    CustomFieldable,
    Watchable,
    Attachable,
    Asset
{
    // The same id is also returned by attachableId and watchableId, so the asset, attachment and
    // watch interfaces all identify this record by one key.
    override fun id(): Int? = id
    override fun imageUrl() = defaultImageUrl
    // The asset subtitle is the brand-and-model text from description(), which is empty when both
    // are null.
    override fun subtitle() = description()
    override fun displayText() = name

    override fun attachableId() = id
    override fun watchableId() = id

    // These type constants are fixed to equipment, whatever typeId or equipmentTypeId hold.
    override fun assetType() = Asset.AssetType.EQUIPMENT
    override fun attachableType() = Attachable.AttachableType.Equipment
    override fun attachableName() = name
    override fun attachablePermissionType() = PermissionTypes.EQUIPMENT

    // Attachable and Asset both bring the attachment checks (the app's and the common interface);
    // both read attachmentPermissions the same way.
    override fun canCreateAttachment(permission: PermissionTypes) = super<Attachable>.canCreateAttachment(permission)
    override fun canDestroyAttachment(permission: PermissionTypes) = super<Attachable>.canDestroyAttachment(permission)
    override fun canReadAttachment(permission: PermissionTypes) = super<Attachable>.canReadAttachment(permission)
    override fun canUpdateAttachment(permission: PermissionTypes) = super<Attachable>.canUpdateAttachment(permission)

    override fun mapTo(): Equipment = toDomain()

    // Each present part is followed by one space, so brand "Acme" with model "X2" gives "Acme X2
    // ", brand alone gives "Acme ", and neither gives an empty string.
    fun description() = "${brand?.plus(" ") ?: ""}${model?.plus(" ") ?: ""}"

    // Returns null whenever groupId is null, even if groupName is set; the name may be null in the
    // built Group.
    fun group(): Group? =
        groupId?.let { groupId -> Group(id = groupId, name = groupName) }

    // A contact that is present but has no id counts as no assignment.
    fun hasAssignment(): Boolean = assignedContact?.id != null

    // Built only when statusId is set, like group(); the name and colour may still be null.
    fun status(): EquipmentStatus? = statusId?.let {
        EquipmentStatus(
            id = statusId,
            name = statusName,
            color = statusColor
        )
    }

    // Non-empty statusName, typeName and groupName are joined in that order with a spaced middle
    // dot, so "Active", null and "Fleet" give "Active · Fleet", and all missing or empty give "".
    fun summary(): String = buildList {
        statusName?.takeIf { status -> status.isNotEmpty() }?.let(this::add)
        typeName?.takeIf { type -> type.isNotEmpty() }?.let(this::add)
        groupName?.takeIf { group -> group.isNotEmpty() }?.let(this::add)
    }.joinToString(" ${Typography.middleDot} ")

    // Reads typeId only, not equipmentTypeId, and returns null when typeId is null.
    fun type(): EquipmentType? =
        typeId?.let { id -> EquipmentType(id = id, name = typeName) }
}
