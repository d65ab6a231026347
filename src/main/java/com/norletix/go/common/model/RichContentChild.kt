/*
 * Describes one node of rich content: a text run with formatting flags, optional data, a type and
 * a URL, plus optional nested children. It serializes the node to and from a Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same field order: text, data flag and data, type, the
 * four flag ints, children flag with count and children, then url. Nested children are written and
 * read by calling the same methods on each child, so a whole tree round-trips.
 */
package com.norletix.go.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RichContentChild(
    var text: String? = null,
    var data: RichContentData? = null,
    var type: String? = null,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var underline: Boolean = false,
    var strikethrough: Boolean = false,
    var children: List<RichContentChild>? = null,
    var url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Nullable values are preceded by a presence flag
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (bold) 1 else 0)
        parcel.writeInt(if (italic) 1 else 0)
        parcel.writeInt(if (underline) 1 else 0)
        parcel.writeInt(if (strikethrough) 1 else 0)
        val children = this.children
        // A null list writes only the flag 0, while an empty list writes 1 and then a size of 0.
        // This keeps null and empty distinct after reading.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RichContentChild> {
        override fun createFromParcel(parcel: Parcel): RichContentChild {
            val text = parcel.readString()
            // The flag int is consumed first, and data is read only when the flag is nonzero,
            // which mirrors the writer.
            val data = if (parcel.readInt() == 0) null else parcelableCreator<RichContentData>().createFromParcel(parcel)
            val type = parcel.readString()
            val bold = parcel.readInt() != 0
            val italic = parcel.readInt() != 0
            val underline = parcel.readInt() != 0
            val strikethrough = parcel.readInt() != 0
            val children = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RichContentChild>(size)
                for (i in 0 until size) {
                    // Recurses through this class's own creator, so each child consumes its full
                    // subtree before the next child is read.
                    list.add(RichContentChild.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val url = parcel.readString()
            // The arguments are passed positionally in constructor order, so they must stay
            // aligned with the property list.
            return RichContentChild(text, data, type, bold, italic, underline, strikethrough, children, url)
        }

        override fun newArray(size: Int): Array<RichContentChild?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentChild> = Creator()
    }
}
