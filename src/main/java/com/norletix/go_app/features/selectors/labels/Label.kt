/*
 * Domain label with an id and an optional name. mapTo turns it into a LabelDto, and the Parcelable
 * methods let it be put into a Bundle or Intent.
 */
package com.norletix.go_app.features.selectors.labels

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.arch.Mappable

data class Label(
    val id: Int,
    var name: String? = null,
) : Mappable<LabelDto>, Parcelable {
    override fun mapTo() = LabelDto(id, name)

    // Parcelable implementation

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        /**
         * Reads id and then name, the order writeToParcel writes them in. Reordering either side
         * corrupts the restored label.
         */
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
