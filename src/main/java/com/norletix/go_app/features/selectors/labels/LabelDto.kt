/*
 * Transport form of a label that mirrors Label field for field. mapTo converts it back, and the
 * Parcelable methods let it pass between Android components.
 */
package com.norletix.go_app.features.selectors.labels

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.arch.Mappable

data class LabelDto(
    val id: Int = -1,
    var name: String? = null,
) : Mappable<Label>, Parcelable {
    override fun mapTo() = Label(id, name)

    // Parcelable implementation

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LabelDto> {
        /**
         * Reads id and then name, matching writeToParcel. A null name written with writeString
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): LabelDto {
            return LabelDto(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LabelDto?> {
            return arrayOfNulls(size)
        }
    }
}
