/*
 * Carries two image URLs between Android components. writeToParcel writes secureFileUrl and then
 * smallSquareUrl, and createFromParcel reads them back in that same order.
 */
package com.norletix.go.common.model

import android.os.Parcel
import android.os.Parcelable

data class DefaultImage(var secureFileUrl: String? = null, var smallSquareUrl: String? = null) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(secureFileUrl)
        dest.writeString(smallSquareUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultImage> = object : Parcelable.Creator<DefaultImage> {
            override fun createFromParcel(`in`: Parcel): DefaultImage {
                // The two reads match the constructor's parameter order, so swapping them would
                // exchange the URLs.
                return DefaultImage(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<DefaultImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
