/*
 * Holds one vehicle renewal reminder, with its timing flags, linked vehicle, renewal type, users
 * and attachments, in a data class whose properties are all nullable. It implements Attachable and
 * CustomFieldable, and it can be sent between Android components as a Parcelable. writeToParcel
 * writes every property in one fixed sequence. Creator.createFromParcel reads that same sequence
 * back, so any change to one must be made to the other in the same position. Nullable numbers,
 * booleans, lists and maps are preceded by a 0/1 presence flag, while strings are written bare.
 */
package com.norletix.go_app.models.vehicle_renewal_reminder

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.contact.Contact

/**
 * Every property defaults to null except users and userIds, which start as empty lists. A reminder
 * built with no arguments therefore writes those two lists as present with size 0, not as absent.
 */
data class VehicleRenewalReminder(
        override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
        var active: Boolean? = null,
        var createdAt: String? = null,
        override var comments: List<Comment>? = null,
        var commentsCount: Int? = null,
        override var commentsAttributes: List<Comment>? = null,
        override var customFields: HashMap<String, Any?>? = null,
        override var documents: List<Document>? = null,
        override var documentsAttributes: List<Document>? = null,
        var dueSoon: Boolean? = null,
        var dueSoonTimeThresholdInterval: Double? = null,
        var dueSoonTimeThresholdFrequency: String? = null,
        var id: Int? = null,
        override var images: List<Image>? = null,
        override var imagesAttributes: List<Image>? = null,
        var nextDueAt: String? = null,
        var overdue: Boolean? = null,
        var updatedAt: String? = null,
        var users: List<Contact>? = ArrayList(),
        var userIds: List<Int>? = ArrayList(),
        var vehicleId: Int? = null,
        var vehicleName: String? = null,
        var vehicleRenewalTypeId: Int? = null,
        var vehicleRenewalTypeName: String? = null) : Parcelable, Attachable, CustomFieldable {

    /**
     * Returns id unchanged, so it is null whenever id has not been set.
     */
    override fun attachableId(): Int? {
        return id
    }

    /**
     * The attachable name is the vehicle's name, not the renewal type's name.
     */
    override fun attachableName(): String? {
        return vehicleName
    }

    /**
     * Always returns the same type constant, whatever the property values are.
     */
    override fun attachableType(): Attachable.AttachableType {
        return Attachable.AttachableType.VehicleRenewalReminder
    }

    /**
     * Always returns the same permission constant, whatever the property values are.
     */
    override fun attachablePermissionType(): PermissionTypes {
        return PermissionTypes.VEHICLE_RENEWAL_REMINDERS
    }

    /**
     * Returns 0 because this object writes no file descriptors into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the properties in declaration order. Each nullable non-string value gets a leading
     * int flag: 0 means null and nothing follows, and 1 means the value follows. Strings skip the
     * flag because writeString stores null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If attachmentPermissions is null, only a single 0 is written. An empty map writes 1 and
        // then size 0, so the reader can tell empty apart from null.
        if (attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                // The nested map is laid out as the outer size, then for each entry its key
                // string, an inner presence flag, the inner size and each inner key with a 1 or 0
                // for its boolean. For example, {"docs": {"read": true}} writes 1, 1, "docs", 1,
                // 1, "read", 1.
                dest.writeInt(attachmentPermissions!!.size)
                for ((key, value) in attachmentPermissions!!) {
                    dest.writeString(key)
                    if (value == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        run {
                            dest.writeInt(value.size)
                            for ((key, value) in value) {
                                dest.writeString(key)
                                dest.writeInt((if (value!!) 1 else 0))
                            }
                        }
                    }
                }
            }
        }
        // A nullable Boolean takes up to two ints. For example, null writes [0], true writes [1,
        // 1] and false writes [1, 0].
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (active!!) 1 else 0))
        }
        dest.writeString(createdAt)
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(comments!!.size)
                // The loop variable shadows the property of the same name. writeParcelable also
                // records each element's class name, which is what lets readParcelable rebuild it
                // on the other side.
                for (comments in comments!!) {
                    dest.writeParcelable(comments, flags)
                }
            }
        }
        if (commentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsCount!!)
        }
        if (commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(commentsAttributes!!.size)
                for (commentsAttributes in commentsAttributes!!) {
                    dest.writeParcelable(commentsAttributes, flags)
                }
            }
        }
        // Each value goes through writeValue, which only handles types Parcel knows how to
        // marshal. Any other custom field value makes the write fail at runtime.
        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(customFields!!.size)
                for ((key, value) in customFields!!) {
                    dest.writeString(key)
                    dest.writeValue(value)
                }
            }
        }
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(documents!!.size)
                for (documents in documents!!) {
                    dest.writeParcelable(documents, flags)
                }
            }
        }
        if (documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(documentsAttributes!!.size)
                for (documentsAttributes in documentsAttributes!!) {
                    dest.writeParcelable(documentsAttributes, flags)
                }
            }
        }
        if (dueSoon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (dueSoon!!) 1 else 0))
        }
        if (dueSoonTimeThresholdInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The interval is stored as a double after its flag, and the frequency string follows
            // it bare.
            dest.writeDouble(dueSoonTimeThresholdInterval!!)
        }
        dest.writeString(dueSoonTimeThresholdFrequency)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(images!!.size)
                for (images in images!!) {
                    dest.writeParcelable(images, flags)
                }
            }
        }
        if (imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(imagesAttributes!!.size)
                for (imagesAttributes in imagesAttributes!!) {
                    dest.writeParcelable(imagesAttributes, flags)
                }
            }
        }
        dest.writeString(nextDueAt)
        if (overdue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (overdue!!) 1 else 0))
        }
        dest.writeString(updatedAt)
        // Each contact is written with its own writeToParcel, with no class name in front. That is
        // why the reader must rebuild contacts with Contact.CREATOR instead of readParcelable.
        if (users == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(users!!.size)
                for (users in users!!) {
                    users.writeToParcel(dest, flags)
                }
            }
        }
        if (userIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            run {
                dest.writeInt(userIds!!.size)
                // Each id is written as one int with no per-element flag, because the list's
                // element type does not allow null.
                for (userIds in userIds!!) {
                    dest.writeInt(userIds.toInt())
                }
            }
        }
        if (vehicleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleId!!)
        }
        dest.writeString(vehicleName)
        if (vehicleRenewalTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleRenewalTypeId!!)
        }
        // This is the last value in the sequence, and the reader consumes it last too.
        dest.writeString(vehicleRenewalTypeName)
    }

    /**
     * Rebuilds a reminder from a parcel laid out by writeToParcel. Every flag, size and value is
     * read in exactly the order it was written.
     */
    class Creator : Parcelable.Creator<VehicleRenewalReminder> {
        // Entries are taken from the parcel as written, without null checks on keys or elements.
        override fun createFromParcel(parcel: Parcel): VehicleRenewalReminder {
            // Kotlin evaluates named arguments in the order they appear at the call site. So it is
            // the argument order here, not the constructor's parameter order, that must match the
            // write order.
            return VehicleRenewalReminder(
                    attachmentPermissions = if (parcel.readInt() == 0) null else run {
                        // This size was written right after the presence flag of 1. It sets both
                        // the loop count and the map's initial capacity.
                        val size = parcel.readInt()
                        HashMap<String?, HashMap<String?, Boolean>?>(size).apply {
                            for (i in 0 until size) {
                                // Each key is read before its inner flag, which mirrors the
                                // writer's key-then-flag order. A 0 flag stores null for that key.
                                put(parcel.readString(), if (parcel.readInt() == 0) null else run {
                                    val innerSize = parcel.readInt()
                                    HashMap<String?, Boolean>(innerSize).apply {
                                        for (j in 0 until innerSize) {
                                            // Any nonzero int reads as true, and 0 reads as false.
                                            put(parcel.readString(), parcel.readInt() != 0)
                                        }
                                    }
                                })
                            }
                        } as HashMap<String, HashMap<String, Boolean>>
                    },
                    active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    createdAt = parcel.readString(),
                    comments = if (parcel.readInt() == 0) null else run {
                        // If size is 0, the result is an empty list, not null.
                        val size = parcel.readInt()
                        ArrayList<Comment?>(size).apply {
                            for (i in 0 until size) {
                                // The class name stored by writeParcelable is resolved with this
                                // class's class loader. The same pattern is used for documents and
                                // images below.
                                this.add(parcel.readParcelable(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as List<Comment>
                    },
                    commentsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    commentsAttributes = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        ArrayList<Comment?>(size).apply {
                            for (i in 0 until size) {
                                this.add(parcel.readParcelable(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as List<Comment>
                    },
                    customFields = if (parcel.readInt() == 0) null else run {
                        // Custom field entries come back as key string followed by readValue,
                        // mirroring writeString then writeValue on the write side.
                        val size = parcel.readInt()
                        HashMap<String?, Any?>(size).apply {
                            for (i in 0 until size) {
                                // readValue returns the value as the type writeValue recorded, so
                                // the map's values keep their marshalled types.
                                put(parcel.readString(), parcel.readValue(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as HashMap<String, Any?>
                    },
                    documents = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        ArrayList<Document?>(size).apply {
                            for (i in 0 until size) {
                                // Each document is resolved by the class name stored alongside it.
                                // The declared element type is enforced only by the unchecked cast
                                // after the loop.
                                this.add(parcel.readParcelable(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as List<Document>
                    },
                    documentsAttributes = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        ArrayList<Document?>(size).apply {
                            for (i in 0 until size) {
                                this.add(parcel.readParcelable(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as List<Document>
                    },
                    dueSoon = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    dueSoonTimeThresholdInterval = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    dueSoonTimeThresholdFrequency = parcel.readString(),
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    images = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        ArrayList<Image?>(size).apply {
                            for (i in 0 until size) {
                                // Images are read the same way as documents, through the stored
                                // class name and this class's class loader.
                                this.add(parcel.readParcelable(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as List<Image>
                    },
                    imagesAttributes = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        ArrayList<Image?>(size).apply {
                            for (i in 0 until size) {
                                this.add(parcel.readParcelable(VehicleRenewalReminder::class.java.classLoader))
                            }
                        } as List<Image>
                    },
                    nextDueAt = parcel.readString(),
                    overdue = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    updatedAt = parcel.readString(),
                    users = if (parcel.readInt() == 0) null else run {
                        // Users must be read before userIds, matching the write order, because no
                        // per-list markers separate them in the parcel.
                        val size = parcel.readInt()
                        ArrayList<Contact>(size).apply {
                            for (i in 0 until size) {
                                // Contact.CREATOR reads exactly the bytes that
                                // Contact.writeToParcel produced, because no class name was
                                // written in front of each contact.
                                this.add(Contact.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    userIds = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        ArrayList<Int>(size).apply {
                            for (i in 0 until size) {
                                // Each user id is one plain int with no flag, matching the writer.
                                this.add(parcel.readInt())
                            }
                        }
                    },
                    vehicleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    vehicleName = parcel.readString(),
                    vehicleRenewalTypeId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    vehicleRenewalTypeName = parcel.readString())
        }

        /**
         * Parcelable arrays are created with every slot set to null, ready for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<VehicleRenewalReminder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRenewalReminder> = Creator()
    }
}
