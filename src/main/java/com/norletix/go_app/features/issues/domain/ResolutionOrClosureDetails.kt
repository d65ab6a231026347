/*
 * Sends a resolution or closure record through Android parcels by writing its fields by hand and
 * reading them back in the same order through CREATOR. The nullable contact and type are each
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.norletix.go_app.features.issues.domain

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.features.issues.data.ResolvableType
import com.norletix.go_app.features.selectors.contacts.Contact
import java.util.Date

data class ResolutionOrClosureDetails(
  val id: Int,
  val contact: Contact?,
  val note: String? = null,
  var timestamp: Date? = null,
  var resolvableType: ResolvableType? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    if (contact == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      contact.writeToParcel(dest, flags)
    }

    dest.writeString(note)
    // A null Date goes through Serializable as null and reads back as null, so it needs no flag.
    dest.writeSerializable(timestamp)
    if (resolvableType == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The type is stored by enum name, and valueOf on read throws for a name that is not a
      // constant.
      dest.writeString(resolvableType?.name)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ResolutionOrClosureDetails> {
      override fun createFromParcel(parcel: Parcel): ResolutionOrClosureDetails {
        // Arguments are read in written order, matching writeToParcel: with no contact and no type
        // the parcel holds id, 0, note, timestamp, 0.
        return ResolutionOrClosureDetails(
          id = parcel.readInt(),
          contact = if (parcel.readInt() == 0) {
            null
          } else {
            Contact.CREATOR.createFromParcel(parcel)
          },
          note = parcel.readString(),
          timestamp = parcel.readSerializable() as Date?,
          resolvableType = if (parcel.readInt() != 0) {
            ResolvableType.valueOf(parcel.readString()!!)
          } else {
            null
          },
        )
      }

      override fun newArray(size: Int): Array<ResolutionOrClosureDetails?> {
        return arrayOfNulls(size)
      }
    }
  }
}
