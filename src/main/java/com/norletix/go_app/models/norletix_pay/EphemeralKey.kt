/*
 * Holds a key object decoded from JSON through Gson, with the object and associated_objects keys
 * mapped to obj and associatedObjects. It copies the key to and from a Parcel field by field in
 * one fixed order.
 */
package com.norletix.go_app.models.norletix_pay

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EphemeralKey(
    val id: String,
    @SerializedName("object")
    val obj: String,
    @SerializedName("associated_objects")
    val associatedObjects: List<AssociatedObject>,
    val created: Int,
    val expires: Int,
    val livemode: Boolean,
    val secret: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(obj)
            // The list is size-prefixed: two associated objects become the int 2 followed by each
            // object's own fields, and the reader builds a list of that size.
            writeInt(associatedObjects.size)
            associatedObjects.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(created)
            writeInt(expires)
            // livemode is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (livemode) 1 else 0)
            writeString(secret)
        }
    }

    companion object CREATOR : Parcelable.Creator<EphemeralKey> {
        override fun createFromParcel(parcel: Parcel): EphemeralKey {
            with(parcel) {
                // id, obj and secret are asserted non-null, so a parcel holding a null string for
                // any of them throws. parcelableCreator finds AssociatedObject's creator for each
                // list entry.
                return EphemeralKey(
                    id = readString()!!,
                    obj = readString()!!,
                    associatedObjects = List(readInt()) { parcelableCreator<AssociatedObject>().createFromParcel(this) },
                    created = readInt(),
                    expires = readInt(),
                    livemode = readInt() != 0,
                    secret = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<EphemeralKey?> {
            return arrayOfNulls(size)
        }
    }
}
