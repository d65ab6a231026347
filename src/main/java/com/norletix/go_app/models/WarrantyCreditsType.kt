/*
 * Lists the warranty credit kinds, which Gson reads from JSON as lowercase strings and which pass
 * between components as a Parcelable.
 */
package com.norletix.go_app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class WarrantyCreditsType : Parcelable {
    @SerializedName("percentage")
    PERCENTAGE,
    @SerializedName("fixed")
    FIXED;

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name is the parcel form, and createFromParcel reads it back with valueOf,
        // which throws on a null or unknown name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarrantyCreditsType> = object : Parcelable.Creator<WarrantyCreditsType> {

            override fun createFromParcel(parcel: Parcel): WarrantyCreditsType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WarrantyCreditsType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
