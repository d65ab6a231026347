/*
 * Holds one vendor's contact, address, coordinates, timestamps, four Boolean flags and a map of
 * custom fields, all nullable and mutable, and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel flattens the properties in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order before rebuilding the object
 * through the positional constructor. Strings go straight through writeString, which carries null
 * itself, while other nullable values get a presence flag. The nested Classification enum is
 * parcelled by its constant name.
 */
package com.norletix.go_app.models.vendor

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.CustomFieldable

/**
 * Being a data class, equals, hashCode, toString and copy cover all 26 constructor properties,
 * including the customFields map, which is compared by content.
 */
data class Vendor(
    var accountId: Int? = null,

    var archivedAt: String? = null,

    var city: String? = null,

    var commentsCount: Int? = null,

    var contactEmail: String? = null,

    var contactName: String? = null,

    var contactPhone: String? = null,

    var country: String? = null,

    var createdAt: String? = null,

    override var customFields: HashMap<String, Any?>? = null,

    var externalId: String? = null,

    var fuel: Boolean? = null,

    var id: Int? = null,

    var latitude: Double? = null,

    var longitude: Double? = null,

    var name: String? = null,

    var parts: Boolean? = null,

    var phone: String? = null,

    var postalCode: String? = null,

    var region: String? = null,

    var service: Boolean? = null,

    var streetAddress: String? = null,

    var streetAddressLine2: String? = null,

    var updatedAt: String? = null,

    var vehicle: Boolean? = null,

    var website: String? = null
) : CustomFieldable, Selectable, Parcelable {
    /**
     * Returns the id property as is, so it is null whenever id is unset.
     */
    override fun id(): Int? = id

    /**
     * The vendor's name is its display text; null when name is unset.
     */
    override fun displayText(): String? = name

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local val lets Kotlin smart-cast it to non-null for writeInt; a
        // mutable property cannot be smart-cast directly.
        val accountId = this.accountId
        if (accountId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountId)
        }
        dest.writeString(archivedAt)
        dest.writeString(city)
        val commentsCount = this.commentsCount
        if (commentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsCount)
        }
        dest.writeString(contactEmail)
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(country)
        dest.writeString(createdAt)
        // After the presence flag come the entry count and then each key and value; for example a
        // map with one entry "a" to 5 writes 1, 1, "a", then the tagged value 5. writeValue throws
        // at runtime for value types Parcel cannot marshal.
        val customFields = this.customFields
        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customFields.size)
            val es: Iterator<MutableMap.MutableEntry<String, Any?>> = customFields.entries.iterator()
            while (es.hasNext()) {
                val (key, value) = es.next()
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
        dest.writeString(externalId)
        val fuel = this.fuel
        if (fuel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int after its flag, so a present false writes 1 then 0,
            // and null writes only 0.
            dest.writeInt(if (fuel) 1 else 0)
        }
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        val latitude = this.latitude
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        val longitude = this.longitude
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        dest.writeString(name)
        val parts = this.parts
        if (parts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (parts) 1 else 0)
        }
        dest.writeString(phone)
        dest.writeString(postalCode)
        dest.writeString(region)
        val service = this.service
        if (service == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (service) 1 else 0)
        }
        dest.writeString(streetAddress)
        dest.writeString(streetAddressLine2)
        dest.writeString(updatedAt)
        val vehicle = this.vehicle
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (vehicle) 1 else 0)
        }
        // The write sequence must mirror createFromParcel exactly; a new property has to be added
        // at the same position in both, or every later read is shifted.
        dest.writeString(website)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Vendor> = object : Creator<Vendor> {
            override fun createFromParcel(parcel: Parcel): Vendor {
                // The first readInt consumes the presence flag; only when it is non-zero is the
                // second readInt evaluated, matching the writer, which emits no value after a 0
                // flag.
                val accountId = if (parcel.readInt() == 0) null else parcel.readInt()
                val archivedAt = parcel.readString()
                val city = parcel.readString()
                val commentsCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val contactEmail = parcel.readString()
                val contactName = parcel.readString()
                val contactPhone = parcel.readString()
                val country = parcel.readString()
                val createdAt = parcel.readString()

                val customFields: HashMap<String, Any?>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the entry count written by writeToParcel and sizes the map to it.
                    val size4: Int = parcel.readInt()
                    val map: HashMap<String, Any?> = HashMap(size4)
                    for (i in 0 until size4) {
                        // Keys are written from a non-null String map, so the !! holds for data
                        // produced by writeToParcel; Vendor's class loader lets readValue resolve
                        // Parcelable or custom value classes.
                        map[parcel.readString()!!] = parcel.readValue(Vendor::class.java.classLoader)
                    }
                    map
                }
                val externalId = parcel.readString()
                // Any non-zero stored int reads back as true, so 1 gives true and 0 gives false.
                val fuel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
                val name = parcel.readString()
                val parts = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val phone = parcel.readString()
                val postalCode = parcel.readString()
                val region = parcel.readString()
                val service = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val streetAddress = parcel.readString()
                val streetAddressLine2 = parcel.readString()
                val updatedAt = parcel.readString()
                val vehicle = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val website = parcel.readString()

                // Arguments are positional and must follow the constructor order; swapping two of
                // the same type, such as archivedAt and city, would compile but put the data in
                // the wrong properties.
                return Vendor(
                    accountId,
                    archivedAt,
                    city,
                    commentsCount,
                    contactEmail,
                    contactName,
                    contactPhone,
                    country,
                    createdAt,
                    customFields,
                    externalId,
                    fuel,
                    id,
                    latitude,
                    longitude,
                    name,
                    parts,
                    phone,
                    postalCode,
                    region,
                    service,
                    streetAddress,
                    streetAddressLine2,
                    updatedAt,
                    vehicle,
                    website
                )
            }
            // Used by Parcel to allocate typed arrays of Vendor; slots start as null.
            override fun newArray(size: Int): Array<Vendor?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Constants are parcelled by name rather than ordinal, so reordering them keeps old parcels
     * readable, but renaming one makes reading an old parcel fail.
     */
    enum class Classification: Parcelable {
        FUEL, PARTS, SERVICE, VEHICLE;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int): kotlin.Unit {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<Classification> = object : Creator<Classification> {
                override fun createFromParcel(parcel: Parcel): Classification {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant, and the !! throws if the stored string is null.
                    return valueOf(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<Classification?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
