/*
 * Wraps a list of RichContentState entries so the list can travel in a Parcel. It writes the list
 * length and then each entry, and reads them back in the same order.
 */
package com.norletix.go.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RichContent(
    var state: List<RichContentState>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because createFromParcel reads it to know how many entries to
        // rebuild; an empty list writes only 0.
        parcel.writeInt(state.size)
        for (item in state) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RichContent> {
        override fun createFromParcel(parcel: Parcel): RichContent {
            val size = parcel.readInt()
            val state = ArrayList<RichContentState>(size)
            for (i in 0 until size) {
                // Each entry's reader must consume exactly the bytes its writer produced, or every
                // later entry is misread.
                state.add(parcelableCreator<RichContentState>().createFromParcel(parcel))
            }
            return RichContent(state)
        }

        override fun newArray(size: Int): Array<RichContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContent> = Creator()
    }
}
