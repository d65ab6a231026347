/*
 * Holds one nullable access token string and makes it Parcelable; writeToParcel writes that single
 * string and CREATOR reads it back in the same position, so the two must change together.
 */
package com.norletix.go_app.models.access_token

import android.os.Parcel
import android.os.Parcelable

data class AccessToken(
  val accessToken: String? = null
) : Parcelable {

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AccessToken> = object : Parcelable.Creator<AccessToken> {

      override fun createFromParcel(parcel: Parcel) =
          AccessToken(parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<AccessToken>(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with (dest) {
      writeString(accessToken)
    }
  }
}
