/*
 * Carries login credentials, with a grant type that defaults to "password", and flattens them into
 * an Android Parcel. This lets the request pass between components and be rebuilt later.
 */
package com.norletix.go_app.models.login

import android.os.Parcel
import android.os.Parcelable

data class LoginRequest(
    var clientId: String? = null,
    var clientSecret: String? = null,
    val grantType: String = "password",
    val login: String,
    val password: String
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<LoginRequest> {

    override fun newArray(size: Int) = arrayOfNulls<LoginRequest>(size)

    /**
     * Reads the five strings in the same order that writeToParcel writes them. The last three
     * fields are non-null, so a null read in any of those positions throws.
     */
    override fun createFromParcel(dest: Parcel) = LoginRequest(
        dest.readString(),
        dest.readString(),
        dest.readString()!!,
        dest.readString()!!,
        dest.readString()!!
    )
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(clientId)
    dest.writeString(clientSecret)
    dest.writeString(grantType)
    dest.writeString(login)
    dest.writeString(password)
  }
}
