/*
 * Holds a label's optional id and editable name, exposes them through Selectable as the display
 * text and id, and lets Android pass it between components as a Parcelable.
 */
package com.norletix.go_app.models.label

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class Label(
    val id: Int? = null,
    var name: String? = null
) : Parcelable, Selectable {

    override fun describeContents(): Int {
        return 0
    }

    override fun displayText(): String? = name

    override fun id(): Int? = id

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
            override fun createFromParcel(source: Parcel): Label = Label(source)

            override fun newArray(size: Int): kotlin.Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the order writeToParcel wrote: the flag int, then the id only when the flag is
     * nonzero, then the name; changing one side alone misaligns every later read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )
}
