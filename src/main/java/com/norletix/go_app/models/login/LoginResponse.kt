/*
 * Holds the token data returned by a login, with every field optional. It writes the data to an
 * Android Parcel and rebuilds it from one, and both directions use one fixed field order that must
 * stay in step.
 */
package com.norletix.go_app.models.login

import android.os.Parcel
import android.os.Parcelable

data class LoginResponse(
    val accessToken: String? = null,
    val createdAt: String? = null,
    val expiresIn: Double? = null,
    val refreshToken: String? = null,
    val scope: String? = null,
    val tokenType: String? = null
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<LoginResponse> {

    override fun newArray(size: Int) = arrayOfNulls<LoginResponse>(size)

    override fun createFromParcel(dest: Parcel) = LoginResponse(
        dest.readString(),
        dest.readString(),
        if (dest.readInt() == 0) null else dest.readDouble(),
        dest.readString(),
        dest.readString(),
        dest.readString()
    )
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(accessToken)
    dest.writeString(createdAt)
    // Parcel has no nullable double, so a 0 or 1 presence flag is written first. createFromParcel
    // reads that flag and skips readDouble when it is 0, so a null value writes only the 0.
    if (expiresIn == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeDouble(expiresIn)
    }
    dest.writeString(refreshToken)
    dest.writeString(scope)
    dest.writeString(tokenType)
  }
}
