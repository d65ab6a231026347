/*
 * Holds a user record whose fields are all optional, and carries it across Android parcels with a
 * hand-written field-by-field layout. writeToParcel emits the fields in constructor order. Each
 * nullable Int, Boolean, nested Image, list and map gets a 1/0 presence flag first, while strings
 * go straight through writeString. CREATOR.createFromParcel reads exactly the same sequence back
 * and builds a new User. The two methods must change together, since a field added, dropped or
 * reordered on one side shifts every later read. The same object also acts as an Attachable and a
 * Selectable, reporting its id and the name that displayName builds.
 */
package com.norletix.go.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class User (
    val id: Int? = null,
    val username: String? = null,
    val email: String? = null,
    val timeZoneName: String? = null,
    val timeZoneOffsetInSeconds: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val hasMultipleAccounts: Boolean? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val defaultImageUrl: String? = null,
    val defaultImageAttributes: Image? = null,
    val fuelEconomyUnits: String? = null,
    val contactId: Int? = null,
    val technician: Boolean? = null,
    val confirmedAt: String? = null,
    val unconfirmedEmail: String? = null,
    val name: String? = null,
    val currentPassword: String? = null,
    val password: String? = null,
    val passwordConfirmation: String? = null,
    override var comments: List<Comment>? = null,
    override var commentsAttributes: List<Comment>? = null,
    override var documents: List<Document>? = null,
    override var documentsAttributes: List<Document>? = null,
    override var images: List<Image>? = null,
    override var imagesAttributes: List<Image>? = null,
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
) : Attachable, Selectable, Parcelable {

    /**
     * Returns 0 because no field in this layout is flagged as carrying special objects such as
     * file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order. For example, id 42 writes the ints 1 then 42, and a null
     * id writes a single 0, so the reader must consume exactly one int when the value is absent.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeInt takes a non-null Int, unlike writeString, which accepts null, so each
        // nullable number needs this separate presence flag.
        if(this.id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.id)
        }
        dest.writeString(this.username)
        dest.writeString(this.email)
        dest.writeString(this.timeZoneName)
        if(this.timeZoneOffsetInSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.timeZoneOffsetInSeconds)
        }
        dest.writeString(this.createdAt)
        dest.writeString(this.updatedAt)
        if(this.hasMultipleAccounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans become ints after the flag: true writes 1, 1; false writes 1, 0; null
            // writes only 0.
            dest.writeInt(if (this.hasMultipleAccounts) 1 else 0)
        }
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.defaultImageUrl)
        if(this.defaultImageAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Delegates to the image's own writer, and the reader hands the same parcel position
            // to Image.CREATOR, so the Image layout must match on both sides.
            defaultImageAttributes.writeToParcel(dest, flags)
        }
        dest.writeString(this.fuelEconomyUnits)
        if(this.contactId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.contactId)
        }
        if(this.technician == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.technician) 1 else 0)
        }
        dest.writeString(this.confirmedAt)
        dest.writeString(this.unconfirmedEmail)
        dest.writeString(this.name)
        dest.writeString(this.currentPassword)
        dest.writeString(this.password)
        dest.writeString(this.passwordConfirmation)
        // Each list is written as flag, size, then every element in order. An empty list writes 1,
        // 0 and reads back as an empty list rather than null. Two comments write 1, 2, then the
        // first comment's data, then the second's.
        if(this.comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.comments?.size!!)
            for (comment in comments!!) {
                comment.writeToParcel(dest, flags)
            }
        }
        if(this.commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.commentsAttributes?.size!!)
            for (comment in commentsAttributes!!) {
                comment.writeToParcel(dest, flags)
            }
        }
        if(this.documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.documents?.size!!)
            // These documents are read back through parcelableCreator<Document>() rather than an
            // explicit CREATOR, so Document's writeToParcel and that creator must agree on the
            // layout.
            for (document in documents!!) {
                document.writeToParcel(dest, flags)
            }
        }
        if(this.documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.documentsAttributes?.size!!)
            for (document in documentsAttributes!!) {
                document.writeToParcel(dest, flags)
            }
        }
        if(this.images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.images?.size!!)
            for (image in images!!) {
                image.writeToParcel(dest, flags)
            }
        }
        if(this.imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.imagesAttributes?.size!!)
            for (image in imagesAttributes!!) {
                image.writeToParcel(dest, flags)
            }
        }
        // The nested map is written as flag, outer size, then for each entry the key string, an
        // inner flag, the inner size and key/int pairs. For example, {"doc": {"read": true}}
        // writes 1, 1, "doc", 1, 1, "read", 1. HashMap iteration order varies, but the reader
        // rebuilds a map, so entry order does not matter.
        if(this.attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.attachmentPermissions?.size!!)
            for(entry in this.attachmentPermissions!!.entries) {
                dest.writeString(entry.key)
                // An inner map that is null writes a single 0 with no size, matching the reader's
                // check at 274.
                val booleanMap: HashMap<String, Boolean>? = entry.value
                if(booleanMap == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(booleanMap.size)
                    for(booleanEntry in booleanMap) {
                        dest.writeString(booleanEntry.key)
                        dest.writeInt(if (booleanEntry.value) 1 else 0)
                    }
                }
            }
        }
    }

    /**
     * The Selectable id is the same value as the record id and can be null.
     */
    override fun id(): Int? = id

    override fun displayText(): String = displayName()

    /**
     * Prefers the full "first last" form only when both parts are non-empty, then name, then
     * firstName, then lastName. For example, firstName "Ann", lastName "" and a null name skip the
     * first branch and return "Ann".
     */
    fun displayName(): String {
        if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty()) {
            return "$firstName $lastName"
        }

        if (name != null) {
            return name
        }

        if (firstName != null) {
            return firstName
        }

        if (lastName != null) {
            return lastName
        }

        // Returns an empty string when none of the four name fields is set.
        return ""
    }

    /**
     * The attachable id and name reuse the record id and displayName, so lists and attachment
     * screens show the same label.
     */
    override fun attachableId(): Int? = id

    override fun attachableName(): String = displayName()

    /**
     * A user always reports the VOID permission type, whatever attachmentPermissions holds.
     */
    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.VOID

    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.User

    /**
     * Named CREATOR so that the framework's lookup of a static CREATOR field finds it when it
     * unparcels a User.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): User {
            return parcel.let{
                // The left readInt consumes the presence flag, and only when it is non-zero does
                // the else branch read the value. This keeps reads in step with the writer's
                // flag-then-value order.
                val id:Int? = if(it.readInt() == 0) null else it.readInt()
                val username = it.readString()
                val email = it.readString()
                val timeZoneName = it.readString()
                val timeZoneOffsetInSeconds = if(it.readInt() == 0) null else it.readInt()
                val createdAt = it.readString()
                val updatedAt = it.readString()
                // Any non-zero int becomes true, matching the 1/0 encoding that writeToParcel
                // uses.
                val hasMultipleAccounts = if(it.readInt() == 0) null else it.readInt() != 0
                val firstName = it.readString()
                val lastName = it.readString()
                val defaultImageUrl = it.readString()
                // Image.CREATOR reads the nested image from the current position and leaves the
                // parcel just past it, ready for fuelEconomyUnits.
                val defaultImageAttributes: Image? = if(it.readInt() == 0) null else Image.CREATOR.createFromParcel(it)
                val fuelEconomyUnits = it.readString()
                val contactId: Int? = if(it.readInt() == 0) null else it.readInt()
                val technician: Boolean? = if(it.readInt() == 0) null else it.readInt() != 0
                val confirmedAt = it.readString()
                val unconfirmedEmail = it.readString()
                val name = it.readString()
                val currentPassword = it.readString()
                val password = it.readString()
                val passwordConfirmation = it.readString()
                // The count read after the flag sizes the ArrayList, and the loop reads exactly
                // that many comments, one after another, from the parcel.
                val comments: ArrayList<Comment>? = if(it.readInt() == 0) null else {
                    val count = it.readInt()
                    val commentsArray = ArrayList<Comment>(count)
                    for(i in 0 until count)
                        commentsArray.add(Comment.CREATOR.createFromParcel(it))
                    commentsArray
                }
                val commentsAttributes: ArrayList<Comment>? = if(it.readInt() == 0) null else {
                    val count = it.readInt()
                    val commentsArray = ArrayList<Comment>(count)
                    for(i in 0 until count)
                        commentsArray.add(Comment.CREATOR.createFromParcel(it))
                    commentsArray
                }
                val documents: ArrayList<Document>? = if(it.readInt() == 0) null else {
                    val count = it.readInt()
                    val documentArray = ArrayList<Document>(count)
                    for(i in 0 until count)
                        // parcelableCreator<Document>() resolves Document's creator, which then
                        // reads one document at the current position.
                        documentArray.add(parcelableCreator<Document>().createFromParcel(it))
                    documentArray
                }
                val documentsAttributes: ArrayList<Document>? = if(it.readInt() == 0) null else {
                    val count = it.readInt()
                    val documentArray = ArrayList<Document>(count)
                    for(i in 0 until count)
                        documentArray.add(parcelableCreator<Document>().createFromParcel(it))
                    documentArray
                }
                val images: ArrayList<Image>? = if(it.readInt() == 0) null else {
                    val count = it.readInt()
                    val imageArray = ArrayList<Image>(count)
                    for(i in 0 until count)
                        imageArray.add(Image.CREATOR.createFromParcel(it))
                    imageArray
                }
                val imagesAttributes: ArrayList<Image>? = if(it.readInt() == 0) null else {
                    val count = it.readInt()
                    val imageArray = ArrayList<Image>(count)
                    for(i in 0 until count)
                        imageArray.add(Image.CREATOR.createFromParcel(it))
                    imageArray
                }
                // Keys and inner maps read back as they were written, null included
                val attachmentPermissions: HashMap<String?, HashMap<String?, Boolean>?>? = if(it.readInt() == 0) null else {
                    val attachmentPermissionsCount = it.readInt()
                    val attachmentPermissions = HashMap<String?, HashMap<String?, Boolean>?>(attachmentPermissionsCount)
                    for (i in 0 until attachmentPermissionsCount) {
                        val key = it.readString()
                        val value = if(it.readInt() == 0) null else {
                            val valueCount = it.readInt()
                            val value = HashMap<String?, Boolean>(valueCount)
                            for(ii in 0 until valueCount) {
                                // Each inner entry reads its key first and then its int, matching
                                // the writer's pairs. A non-zero int becomes true.
                                value[it.readString()] = it.readInt() != 0
                            }
                            value
                        }
                        attachmentPermissions[key] = value
                    }
                    attachmentPermissions
                }

                // Arguments are positional and follow the constructor's order. The final cast
                // turns the map's nullable-key types back into the declared property type, and the
                // annotation at 202 silences the unchecked warning.
                User(
                    id,
                    username,
                    email,
                    timeZoneName,
                    timeZoneOffsetInSeconds,
                    createdAt,
                    updatedAt,
                    hasMultipleAccounts,
                    firstName,
                    lastName,
                    defaultImageUrl,
                    defaultImageAttributes,
                    fuelEconomyUnits,
                    contactId,
                    technician,
                    confirmedAt,
                    unconfirmedEmail,
                    name,
                    currentPassword,
                    password,
                    passwordConfirmation,
                    comments,
                    commentsAttributes,
                    documents,
                    documentsAttributes,
                    images,
                    imagesAttributes,
                    attachmentPermissions as HashMap<String, HashMap<String, Boolean>>?)
            }
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill with
         * unparcelled users.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
