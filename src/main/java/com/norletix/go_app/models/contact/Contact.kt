/*
 * Contact is a Room entity that also writes itself to an Android Parcel by hand. It supplies the
 * identity, name and image hooks that the attachment, permission, selection and paging-header
 * interfaces ask for. Room stores the list, map, user and settings fields through the listed type
 * converters. Fields marked @Ignore are not stored by Room but still travel through the parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order as the
 * constructor's parameters, because the reader rebuilds a Contact by passing each value it reads
 * to the constructor by position.
 */
package com.norletix.go_app.models.contact

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.AttachmentPermissionable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Permissionable
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.User
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.comment.CommentConverter
import com.norletix.go_app.models.custom_field.CustomFieldHashMapConverter
import com.norletix.go_app.models.document.DocumentConverter
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.image.ImageConverter
import com.norletix.go_app.models.user.UserConverter
import com.norletix.go_app.views.compose.paging.PageableHeaderSupport
import java.util.ArrayList
import java.util.HashMap

/**
 * Room maps each stored constructor field to a column. The type converters let the comments,
 * documents, images, custom-field map, user and notification settings be stored as single column
 * values.
 */
@Entity
@TypeConverters(
    CommentConverter::class,
    CustomFieldHashMapConverter::class,
    DocumentConverter::class,
    ImageConverter::class,
    UserConverter::class,
    ScheduledAtReminderNotificationSettingsConverter::class
)
data class Contact(
    @Ignore
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var birthDate: String? = null,
    var city: String? = null,
    override var comments: List<Comment>? = ArrayList(),
    @Ignore
    override var commentsAttributes: List<Comment>? = ArrayList(),
    var commentsCount: Int? = null,
    var country: String? = null,
    override var customFields: HashMap<String, Any?>? = HashMap(),
    var defaultImageUrl: String? = null,
    override var documents: List<Document>? = ArrayList(),
    @Ignore
    override var documentsAttributes: List<Document>? = ArrayList(),
    var documentsCount: Int? = null,
    var accountMembershipId: Int? = null,
    var email: String? = null,
    var employee: Boolean? = null,
    var employeeNumber: String? = null,
    var firstName: String? = null,
    var fullName: String? = null,
    var groupId: Int? = null,
    var groupName: String? = null,
    var homePhoneNumber: String? = null,
    var hourlyLaborRate: Double? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var imagesCount: Int? = null,
    override var images: List<Image>? = ArrayList(),
    @Ignore
    override var imagesAttributes: List<Image>? = null,
    var jobTitle: String? = null,
    var lastName: String? = null,
    var leaveDate: String? = null,
    var licenseClass: String? = null,
    var licenseNumber: String? = null,
    var licenseState: String? = null,
    var middleName: String? = null,
    var mobilePhoneNumber: String? = null,
    var name: String? = null,
    @SerializedName("vehicle_operator")
    var operator: Boolean? = null,
    var otherPhoneNumber: String? = null,
    @Ignore
    override var permissions: HashMap<String, HashMap<String, Boolean>>? = null,
    @Ignore
    var photoUrl: String? = null,
    var postalCode: String? = null,
    var region: String? = null,
    var startDate: String? = null,
    var streetAddress: String? = null,
    var streetAddressLine2: String? = null,
    var technician: Boolean? = null,
    var user: User? = null,
    var workPhoneNumber: String? = null,
    var abilityToReadWorkOrders: Boolean? = null,
    var scheduledAtReminderNotificationSettings: ScheduledAtReminderNotificationSettings? = null,
) : Attachable, CustomFieldable, AttachmentPermissionable, Permissionable, Selectable,
    PageableHeaderSupport {

    // Returns the same Room key as the id field, so it is null until Room assigns a key or the
    // server supplies one.
    @Ignore
    override fun id(): Int? = id

    // Uses defaultImageUrl only. photoUrl is never consulted here.
    override fun imageUrl(): String? = defaultImageUrl

    // Selection lists show the same text as displayName.
    override fun displayText(): String? = displayName()

    // Uses "first last" only when both names still have text after trimming. Otherwise it falls
    // back to fullName, then firstName, then lastName, then "". For example, firstName "Ann" with
    // lastName "  " returns fullName if it is set, else "Ann". The joined form uses the untrimmed
    // values.
    fun displayName(): String {
        return if (firstName?.trim().isNullOrEmpty() || lastName?.trim().isNullOrEmpty()) {
            fullName ?: firstName ?: lastName ?: ""
        } else {
            "$firstName $lastName"
        }
    }

    // Joins street address, city and region with ", ", skipping empty parts.
    fun address(): String {
        // streetAddressLine2, postalCode and country are never part of this string.
        var returnString = ""
        if (!streetAddress.isNullOrEmpty()) {
            returnString += streetAddress ?: ""
        }
        if (!city.isNullOrEmpty()) {
            // The separator is added only when something already precedes it, so there is never a
            // leading comma. For example, a null street, city "Oslo" and region "Viken" give
            // "Oslo, Viken".
            returnString += if (returnString.isEmpty()) city else ", ${city ?: ""}"
        }
        if (!region.isNullOrEmpty()) {
            returnString += if (returnString.isEmpty()) region else ", ${region ?: ""}"
        }
        return returnString
    }

    // Attachments are keyed by the same id as the Room row.
    override fun attachableId(): Int? = id

    // Attachment screens show the same name as displayName.
    override fun attachableName(): String = displayName()

    // Paging uses the row id as each item's key, so items still lacking an id share the null key.
    override val pageableKey: Any?
        get() = id

    // The header parameter comes from the raw name field, not from displayName.
    override val pageableHeaderParameter: String?
        get() = name

    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.CONTACTS

    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.Contact

    // Builds a Group from only the flattened groupId and groupName columns. It returns null
    // whenever groupId is null, even if groupName is set.
    fun group(): Group? {
        return if (groupId != null) {
            Group(
                id = groupId,
                name = groupName
            )
        } else {
            null
        }
    }

    // True if either the email or the push channel is enabled. The two watch flags do not affect
    // it, and missing settings give false.
    val notificationsEnabled: Boolean
        get() = (scheduledAtReminderNotificationSettings?.enableEmailNotifications == true)
            || (scheduledAtReminderNotificationSettings?.enableMobilePushNotifications == true)

    // The four flags are written as four ints in declaration order, with 1 for true and 0 for
    // false. createFromParcel reads them back in the same order and treats any non-zero value as
    // true.
    data class ScheduledAtReminderNotificationSettings(
        val enableEmailNotifications: Boolean,
        val enableMobilePushNotifications: Boolean,
        val watchWorkOrderScheduledAtReminderEmail: Boolean,
        val watchWorkOrderScheduledAtReminderPushMobile: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (enableEmailNotifications) 1 else 0)
            dest.writeInt(if (enableMobilePushNotifications) 1 else 0)
            dest.writeInt(if (watchWorkOrderScheduledAtReminderEmail) 1 else 0)
            dest.writeInt(if (watchWorkOrderScheduledAtReminderPushMobile) 1 else 0)
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
        // Parcel looks up by reflection.
        companion object CREATOR : Parcelable.Creator<ScheduledAtReminderNotificationSettings> {
            override fun createFromParcel(parcel: Parcel): ScheduledAtReminderNotificationSettings {
                return ScheduledAtReminderNotificationSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<ScheduledAtReminderNotificationSettings?> {
                // Android calls this to allocate typed arrays. The slots start out null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This nested map is written as a presence flag, then the outer size, then for each key
        // the key, a presence flag, the inner size and the key/0-or-1 pairs. For example,
        // {"images": {"create": true}} becomes 1, 1, "images", 1, 1, "create", 1.
        if (attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachmentPermissions!!.size)
            for (entry in attachmentPermissions!!.entries) {
                dest.writeString(entry.key)
                if (entry.value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(entry.value!!.size)
                    for (entry2 in entry.value!!.entries) {
                        dest.writeString(entry2.key)
                        dest.writeInt(if (entry2.value) 1 else 0)
                    }
                }
            }
        }
        // Parcel.writeString accepts null itself, so String fields need no separate presence flag.
        dest.writeString(birthDate)
        dest.writeString(city)
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(comments!!.size)
            for (entry3 in comments!!) {
                // writeParcelable writes the element's class name before its contents. That is why
                // the reader must supply a class loader.
                dest.writeParcelable(entry3, flags)
            }
        }
        if (commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsAttributes!!.size)
            for (entry4 in commentsAttributes!!) {
                dest.writeParcelable(entry4, flags)
            }
        }
        // A nullable Int takes one int for the flag and, only when present, a second int for the
        // value.
        if (commentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsCount!!)
        }
        dest.writeString(country)
        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customFields!!.size)
            for (entry5 in customFields!!.entries) {
                dest.writeString(entry5.key)
                // writeValue tags each value with its type. A value of a type Parcel cannot
                // marshal makes this call throw a RuntimeException.
                dest.writeValue(entry5.value)
            }
        }
        dest.writeString(defaultImageUrl)
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documents!!.size)
            for (entry6 in documents!!) {
                dest.writeParcelable(entry6, flags)
            }
        }
        if (documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentsAttributes!!.size)
            for (entry7 in documentsAttributes!!) {
                dest.writeParcelable(entry7, flags)
            }
        }
        if (documentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentsCount!!)
        }
        if (accountMembershipId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountMembershipId!!)
        }
        dest.writeString(email)
        if (employee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nullable Boolean takes two ints. For example, employee = false writes 1 then 0,
            // while null writes only 0.
            dest.writeInt(if (employee!!) 1 else 0)
        }
        dest.writeString(employeeNumber)
        dest.writeString(firstName)
        dest.writeString(fullName)
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId!!)
        }
        dest.writeString(groupName)
        dest.writeString(homePhoneNumber)
        if (hourlyLaborRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag is an int even though the value that follows is a double, and the reader
            // must consume them in that same order.
            dest.writeDouble(hourlyLaborRate!!)
        }
        // The Room key travels with the parcel, so the receiving side rebuilds the same row
        // identity.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (imagesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imagesCount!!)
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            for (entry8 in images!!) {
                dest.writeParcelable(entry8, flags)
            }
        }
        if (imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imagesAttributes!!.size)
            for (entry9 in imagesAttributes!!) {
                dest.writeParcelable(entry9, flags)
            }
        }
        dest.writeString(jobTitle)
        dest.writeString(lastName)
        dest.writeString(leaveDate)
        dest.writeString(licenseClass)
        dest.writeString(licenseNumber)
        dest.writeString(licenseState)
        dest.writeString(middleName)
        dest.writeString(mobilePhoneNumber)
        dest.writeString(name)
        if (operator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (operator!!) 1 else 0)
        }
        dest.writeString(otherPhoneNumber)
        if (permissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(permissions!!.size)
            for (entry10 in permissions!!.entries) {
                dest.writeString(entry10.key)
                if (entry10.value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(entry10.value!!.size)
                    for (entry11 in entry10.value!!.entries) {
                        dest.writeString(entry11.key)
                        dest.writeInt(if (entry11.value) 1 else 0)
                    }
                }
            }
        }
        // photoUrl is not stored by Room, but it is still carried through the parcel.
        dest.writeString(photoUrl)
        dest.writeString(postalCode)
        dest.writeString(region)
        dest.writeString(startDate)
        dest.writeString(streetAddress)
        dest.writeString(streetAddressLine2)
        if (technician == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (technician!!) 1 else 0)
        }
        // writeParcelable writes its own null marker, so user needs no separate flag, unlike the
        // other nullable fields.
        dest.writeParcelable(user, flags)
        dest.writeString(workPhoneNumber)
        if (abilityToReadWorkOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (abilityToReadWorkOrders!!) 1 else 0)
        }
        if (scheduledAtReminderNotificationSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // After the flag, this delegates to the nested writer, which appends exactly four
            // ints.
            scheduledAtReminderNotificationSettings!!.writeToParcel(dest, flags)
        }
    }

    // Android uses this object to rebuild a Contact that writeToParcel produced.
    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // Kotlin evaluates call arguments left to right. Each argument expression below
            // therefore consumes the parcel in the same order that writeToParcel wrote it, one
            // value per constructor parameter.
            return Contact(
                if (parcel.readInt() == 0) null else {
                    // The map is built with nullable inner values to match the per-key flag.
                    // Generic types are erased at runtime, so the cast below succeeds even when
                    // some inner value is null.
                    val hashMap = HashMap<String, HashMap<String, Boolean>?>()
                    repeat(parcel.readInt()) {
                        // A null key read from the parcel makes the !! throw a
                        // NullPointerException.
                        hashMap[parcel.readString()!!] = if (parcel.readInt() == 0) null else {
                            val hashMap2 = HashMap<String, Boolean>()
                            repeat(parcel.readInt()) {
                                hashMap2[parcel.readString()!!] = parcel.readInt() != 0
                            }
                            hashMap2
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (hashMap as HashMap<String, HashMap<String, Boolean>>)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val arrayList = ArrayList<Comment>()
                    repeat(parcel.readInt()) {
                        // Each element is read with Contact's class loader, and the element type
                        // is inferred from the list. A null element makes the !! throw.
                        arrayList.add(parcel.readParcelable(Contact::class.java.classLoader)!!)
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else {
                    val arrayList = ArrayList<Comment>()
                    // This mirrors the comments list but fills commentsAttributes, which is not
                    // stored by Room and exists only in memory and in the parcel.
                    repeat(parcel.readInt()) {
                        arrayList.add(parcel.readParcelable(Contact::class.java.classLoader)!!)
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else {
                    // This reads the value written only when the preceding flag was 1, here
                    // commentsCount.
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val hashMap = HashMap<String, Any?>()
                    repeat(parcel.readInt()) {
                        // readValue restores each value using the type tag that writeValue stored,
                        // with Contact's class loader for any Parcelable values.
                        hashMap[parcel.readString()!!] = parcel.readValue(Contact::class.java.classLoader)
                    }
                    hashMap
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val arrayList = ArrayList<Document>()
                    repeat(parcel.readInt()) {
                        arrayList.add(parcel.readParcelable(Contact::class.java.classLoader)!!)
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else {
                    val arrayList = ArrayList<Document>()
                    repeat(parcel.readInt()) {
                        arrayList.add(parcel.readParcelable(Contact::class.java.classLoader)!!)
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // A non-zero int maps to true, matching the 1/0 written for employee.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The double is read only after a present flag, in the same order as in
                    // writeToParcel.
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) null else {
                    // This restores the Room key written by writeToParcel, so the rebuilt object
                    // refers to the same row.
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    val arrayList = ArrayList<Image>()
                    repeat(parcel.readInt()) {
                        arrayList.add(parcel.readParcelable(Contact::class.java.classLoader)!!)
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else {
                    val arrayList = ArrayList<Image>()
                    repeat(parcel.readInt()) {
                        arrayList.add(parcel.readParcelable(Contact::class.java.classLoader)!!)
                    }
                    arrayList
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The SerializedName on operator affects only JSON field naming. The parcel
                    // uses position alone.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This layout is identical to attachmentPermissions, read this time into
                    // permissions.
                    val hashMap = HashMap<String, HashMap<String, Boolean>?>()
                    repeat(parcel.readInt()) {
                        hashMap[parcel.readString()!!] = if (parcel.readInt() == 0) null else {
                            val hashMap2 = HashMap<String, Boolean>()
                            repeat(parcel.readInt()) {
                                hashMap2[parcel.readString()!!] = parcel.readInt() != 0
                            }
                            hashMap2
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (hashMap as HashMap<String, HashMap<String, Boolean>>)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                parcel.readParcelable(Contact::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else {
                    // The nested creator reads exactly the four ints that the nested writer wrote,
                    // leaving the parcel at its end.
                    ScheduledAtReminderNotificationSettings.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            // This allocates an empty array for Android's typed-array reads. The slots start out
            // null.
            return arrayOfNulls(size)
        }
    }
}
