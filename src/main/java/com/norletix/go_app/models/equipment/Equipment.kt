/*
 * Models one piece of equipment as a mutable data class of nullable fields. It also fills display,
 * attachment, watch and asset roles by returning its own name, id and default image URL. Helper
 * methods build display text: a brand/model description and a bullet-joined status, type and group
 * summary. Other helpers rebuild small EquipmentStatus, EquipmentType and Group objects from
 * flattened id and name fields. The rest is hand-written Parcelable support: writeToParcel emits
 * every field in constructor order, and CREATOR.createFromParcel reads the same sequence back by
 * position, so the two must always change together.
 */
package com.norletix.go_app.models.equipment

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment_status.EquipmentStatus
import com.norletix.go_app.models.equipment_type.EquipmentType
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Every constructor parameter has a default, so Equipment() is valid. The comment, document and
 * custom field collections start empty, while images and both permission maps start null. The
 * parcel code keeps those two states apart with its 0/1 flag.
 */
data class Equipment(
    var archivedAt: String? = null,
    var assignedContact: Contact? = null,
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var brand: String? = null,
    override var comments: List<Comment>? = ArrayList(),
    override var commentsAttributes: List<Comment>? = ArrayList(),
    var commentsCount: Int? = null,
    override var customFields: HashMap<String, Any?>? = HashMap(),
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
    @Ignore override var currentLocationEntry: LocationEntry? = null
) : Parcelable, Attachable, CustomFieldable, Watchable, Asset {

    // Adds a trailing space after each present part. For example, brand "Acme" with model "X1"
    // gives "Acme X1 ", a null brand with model "X1" gives "X1 ", and both null give an empty
    // string.
    fun description(): String {
        val brandPrefix = brand?.plus(" ") ?: ""
        val modelSuffix = if (model != null) "$model " else ""
        return "$brandPrefix$modelSuffix"
    }

    // Collects status, type and group names in that fixed order, skipping null or empty ones, and
    // joins them with a spaced bullet. For example, status "Active", type null and group "North"
    // yield "Active • North"; all three missing yield an empty string.
    fun summary(): String {
        val items = mutableListOf<CharSequence>()

        statusName?.let {
            if (it.isNotEmpty()) {
                items.add(it)
            }
        }
        typeName?.let {
            if (it.isNotEmpty()) {
                items.add(it)
            }
        }
        groupName?.let {
            if (it.isNotEmpty()) {
                items.add(it)
            }
        }

        return items.joinToString(separator = " \u2022 ")
    }

    // The asset subtitle reuses description(), so it carries the same trailing space.
    override fun subtitle(): String {
        return description()
    }

    // Display text and attachableName both return the raw name, which may be null.
    override fun displayText(): String? {
        return name
    }

    override fun imageUrl(): String? {
        return defaultImageUrl
    }

    // id(), attachableId() and watchableId() all return the same id property, so equipment whose
    // id is null reports null in every role.
    override fun id(): Int? {
        return id
    }

    // Returns a fixed constant, as do attachableType() and attachablePermissionType().
    override fun assetType(): Asset.AssetType {
        return Asset.AssetType.EQUIPMENT
    }

    // Rebuilds a status from statusColor, statusId and statusName. Only statusId decides whether a
    // status is returned, so one with an id but a null name or color is still built;
    // equipmentStatusId is not read here.
    fun status(): EquipmentStatus? {
        return if (statusId != null) EquipmentStatus(
            color = statusColor,
            id = statusId,
            name = statusName
        ) else null
    }

    // Follows the status() pattern: typeId gates the result and typeName may be null.
    // equipmentTypeId is not read here.
    fun type(): EquipmentType? {
        return if (typeId != null) EquipmentType(id = typeId, name = typeName) else null
    }

    // groupId gates the result, and groupName is passed through even when null.
    fun group(): Group? {
        return if (groupId != null) Group(id = groupId, name = groupName) else null
    }

    // A null contact and a contact without an id both count as unassigned.
    fun hasAssignment(): Boolean {
        return assignedContact?.id != null
    }

    override fun attachableName(): String? {
        return name
    }

    override fun attachableType(): Attachable.AttachableType {
        return Attachable.AttachableType.Equipment
    }

    override fun attachableId(): Int? {
        return id
    }

    override fun attachablePermissionType(): PermissionTypes {
        return PermissionTypes.EQUIPMENT
    }

    override fun watchableId(): Int? {
        return id
    }

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go straight through writeString, which encodes null itself, so they need no
        // separate flag.
        parcel.writeString(archivedAt)
        // Nested models are written inline through their own writeToParcel, with no class name, so
        // the reader must call the matching CREATOR directly rather than readParcelable.
        if (assignedContact != null) {
            parcel.writeInt(1)
            assignedContact!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Each permission map is encoded as a flag and its outer size. For each key come the key,
        // a flag and the inner size, then each inner key with 1 for true or 0 for false. For
        // example, {"comments": {"create": true}} becomes 1, 1, "comments", 1, 1, "create", 1.
        if (this.attachmentPermissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.attachmentPermissions!!.size)
            // Entries follow HashMap iteration order, which is not fixed, but each key is written
            // beside its value, so the reader rebuilds the same mapping.
            for ((key, value) in this.attachmentPermissions!!) {
                parcel.writeString(key)
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(value.size)
                    for ((key, value) in value) {
                        parcel.writeString(key)
                        parcel.writeInt(if (value) 1 else 0)
                    }
                }
            }
        }
        parcel.writeString(brand)
        // Lists are encoded as a flag, a size, then each element through writeParcelable, which
        // prefixes the element's class name. The flag keeps a null list apart from an empty one,
        // which writes 1 then 0.
        if (this.comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.comments!!.size)
            for (comment in this.comments!!) {
                parcel.writeParcelable(comment, flags)
            }
        }
        if (this.commentsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.commentsAttributes!!.size)
            for (commentsAttribute in this.commentsAttributes!!) {
                parcel.writeParcelable(commentsAttribute, flags)
            }
        }
        // Boxed numbers need a flag because writeInt and writeDouble cannot carry null. For
        // example, a commentsCount of 5 writes 1 then 5, while null writes only 0.
        if (commentsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentsCount!!)
        }
        // Custom field values are typed Any?, so writeValue tags each one with its type. It
        // accepts only types Parcel knows, and any other value type makes it throw at write time.
        if (this.customFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.customFields!!.size)
            for ((key, value) in this.customFields!!) {
                parcel.writeString(key)
                // The reader turns each key back with readString()!!, relying on keys never being
                // null here.
                parcel.writeValue(value)
            }
        }
        parcel.writeString(createdAt)
        parcel.writeString(dateCheck)
        // defaultImage uses writeParcelable alone, which records null itself, so there is no flag;
        // the reader pairs it with a bare readParcelable.
        parcel.writeParcelable(defaultImage, flags)
        parcel.writeString(defaultImageUrl)
        if (this.documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.documents!!.size)
            for (document in this.documents!!) {
                parcel.writeParcelable(document, flags)
            }
        }
        if (this.documentsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.documentsAttributes!!.size)
            for (documentsAttribute in this.documentsAttributes!!) {
                parcel.writeParcelable(documentsAttribute, flags)
            }
        }
        if (documentsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentsCount!!)
        }
        if (equipmentStatusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(equipmentStatusId!!)
        }
        if (equipmentTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(equipmentTypeId!!)
        }
        if (estimatedResalePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(estimatedResalePrice!!)
        }
        if (estimatedServiceLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(estimatedServiceLife!!)
        }
        if (groupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupId!!)
        }
        parcel.writeString(groupName)
        // id uses the same flag pattern, so equipment with a null id round-trips as null.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (this.images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.images!!.size)
            for (image in this.images!!) {
                parcel.writeParcelable(image, flags)
            }
        }
        if (this.imagesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.imagesAttributes!!.size)
            for (imagesAttribute in this.imagesAttributes!!) {
                parcel.writeParcelable(imagesAttribute, flags)
            }
        }
        if (imagesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesCount!!)
        }
        parcel.writeString(inServiceDate)
        // isWatched takes two ints when set: true writes 1, 1 and false writes 1, 0, so null,
        // false and true stay distinct.
        if (isWatched == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWatched!!) 1 else 0)
        }
        if (issuesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issuesCount!!)
        }
        // Written inline like assignedContact and read back through Vehicle.CREATOR.
        // linkedVehicleId is sent as its own field, so each survives even when only one of them is
        // set.
        if (linkedVehicle != null) {
            parcel.writeInt(1)
            linkedVehicle!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (linkedVehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(linkedVehicleId!!)
        }
        parcel.writeString(model)
        parcel.writeString(name)
        parcel.writeString(outOfServiceDate)
        // Uses the same layout as attachmentPermissions. The reader decodes the two maps with
        // separate copies of the same code, so both encodings must stay identical.
        if (this.permissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.permissions!!.size)
            for ((key, value) in this.permissions!!) {
                parcel.writeString(key)
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(value.size)
                    for ((key, value) in value) {
                        parcel.writeString(key)
                        parcel.writeInt(if (value) 1 else 0)
                    }
                }
            }
        }
        parcel.writeString(purchaseComments)
        parcel.writeString(purchaseDate)
        // Prices are written as doubles, so the reader must use readDouble at this position;
        // reading an int here would shift every later field.
        if (purchasePriceCents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(purchasePriceCents!!)
        }
        if (purchaseVendorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseVendorId!!)
        }
        parcel.writeString(serialNumber)
        parcel.writeString(statusColor)
        if (statusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusId!!)
        }
        parcel.writeString(statusName)
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId!!)
        }
        parcel.writeString(typeName)
        parcel.writeString(updatedAt)
        parcel.writeString(warrantyExpirationDate)
        if (watchersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watchersCount!!)
        }
        // Parcelled like the other nested models even though @Ignore keeps Room from treating it
        // as a column. It is last in both the write and the read order.
        if (currentLocationEntry != null) {
            parcel.writeInt(1)
            currentLocationEntry?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    // A companion named CREATOR gives the outer class the static CREATOR field the Parcelable
    // machinery looks up.
    companion object CREATOR : Parcelable.Creator<Equipment> {
        /**
         * Arguments go to the primary constructor by position, so each read expression must sit at
         * its parameter's place and consume exactly what writeToParcel wrote for it. Adding a
         * field means adding a write, a read and a parameter at the same place.
         */
        override fun createFromParcel(parcel: Parcel): Equipment = Equipment(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) {
                null
            } else {
                // The decoded size also serves as the map's initial capacity, and repeat reads
                // exactly that many entries, so the count must match what was written.
                parcel.readInt().let { mapSize ->
                    HashMap<String, HashMap<String, Boolean>>(mapSize).apply {
                        repeat(mapSize) {
                            val key = parcel.readString()
                            val value = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt().let { nestedMapSize ->
                                    HashMap<String, Boolean>(nestedMapSize).apply {
                                        repeat(nestedMapSize) {
                                            // Each inner int becomes a Boolean again through != 0,
                                            // mirroring the 1 or 0 written for true or false.
                                            put(parcel.readString()!!, parcel.readInt() != 0)
                                        }
                                    }
                                }
                            }
                            value?.let { put(key!!, it) }
                        }
                    }
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Elements are read with Equipment's class loader so the class name written by
                // writeParcelable can be resolved. The !! relies on the writer's list elements
                // being typed non-null.
                parcel.readInt().let { listSize ->
                    ArrayList<Comment>(listSize).apply {
                        repeat(listSize) {
                            add(parcel.readParcelable<Comment>(Equipment::class.java.classLoader)!!)
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { size ->
                    ArrayList<Comment>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Comment>(Equipment::class.java.classLoader)!!)
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { mapSize ->
                    HashMap<String, Any?>(mapSize).apply {
                        repeat(mapSize) {
                            // readValue consumes the type tag that writeValue wrote and rebuilds
                            // the value, using the class loader for any Parcelable values.
                            put(parcel.readString()!!, parcel.readValue(Equipment::class.java.classLoader))
                        }
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Equipment::class.java.classLoader),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { size ->
                    ArrayList<Document>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Document>(Equipment::class.java.classLoader)!!)
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { size ->
                    ArrayList<Document>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Document>(Equipment::class.java.classLoader)!!)
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { size ->
                    ArrayList<Image>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Image>(Equipment::class.java.classLoader)!!)
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { size ->
                    ArrayList<Image>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Image>(Equipment::class.java.classLoader)!!)
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt().let { mapSize ->
                    HashMap<String, HashMap<String, Boolean>>(mapSize).apply {
                        repeat(mapSize) {
                            val key = parcel.readString()
                            val value = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt().let { nestedMapSize ->
                                    HashMap<String, Boolean>(nestedMapSize).apply {
                                        repeat(nestedMapSize) {
                                            put(parcel.readString()!!, parcel.readInt() != 0)
                                        }
                                    }
                                }
                            }
                            value?.let { put(key!!, it) }
                        }
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else LocationEntry.CREATOR.createFromParcel(parcel)
        )

        /**
         * Required by Parcelable.Creator for typed array creation; every slot starts null.
         */
        override fun newArray(size: Int): Array<Equipment?> = arrayOfNulls(size)
    }
}
