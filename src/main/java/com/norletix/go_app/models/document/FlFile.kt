/*
 * Holds a file's URI and MIME type as strings and lets them be passed through an Android Parcel.
 * writeToParcel writes fileUri and then mimeType, and the Parcel constructor must read them back
 * in that same order.
 */
package com.norletix.go_app.models.document

import android.os.Parcel
import android.os.Parcelable

data class FlFile(
        val fileUri: String,
        val mimeType: String
) : Parcelable {

    /**
     * The !! throws if a null string is read. Both fields are non-null, so writeToParcel never
     * writes null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileUri)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlFile> {
        override fun createFromParcel(parcel: Parcel): FlFile {
            return FlFile(parcel)
        }

        override fun newArray(size: Int): Array<FlFile?> {
            return arrayOfNulls(size)
        }
    }
}
