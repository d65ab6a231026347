/*
 * Wraps an optional ownership string as a selectable item that parcels only that string and offers
 * a fixed list of four choices.
 */
package com.norletix.go_app.models.ownership

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

class Ownership(var value: String? = null) : Selectable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun displayText(): String? {
        // Uppercases only the first character, so "owned" becomes "Owned"; a null value stays
        // null.
        return value?.let { it.replaceFirstChar { ch -> ch.uppercase() } }
    }

    /**
     * The id comes from the string's hash, so equal strings share an id, and a null value gives 0.
     */
    override fun id(): Int = value?.hashCode() ?: 0

    class Creator : Parcelable.Creator<Ownership> {
        override fun createFromParcel(source: Parcel): Ownership {
            return Ownership(source.readString())
        }
        override fun newArray(size: Int): Array<Ownership?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Ownership> = Creator()
        val OWNERSHIP_TYPES = arrayListOf(
            Ownership("Owned"),
            Ownership("Leased"),
            Ownership("Rented"),
            Ownership("Customer")
        )
    }
}
