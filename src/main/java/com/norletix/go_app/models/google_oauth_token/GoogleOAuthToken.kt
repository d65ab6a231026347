/*
 * Holds the fields of an OAuth token response and parcels them in declaration order. Strings go
 * through writeString, which accepts null, but the nullable Int needs an explicit presence flag.
 */
package com.norletix.go_app.models.google_oauth_token

import android.os.Parcel
import android.os.Parcelable

data class GoogleOAuthToken(
  var accessToken: String? = null,
  var expiresIn: Int? = null,
  var idToken: String? = null,
  var scope: String? = null,
  var tokenType: String? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(accessToken)
    // expiresIn is preceded by a flag: 0 when null, 1 when a value follows.
    val expiresIn = expiresIn
    if (expiresIn == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(expiresIn)
    }
    dest.writeString(idToken)
    dest.writeString(scope)
    dest.writeString(tokenType)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GoogleOAuthToken> = object : Parcelable.Creator<GoogleOAuthToken> {
      // The reads mirror the writes: a string, then a flag and an optional int, then three
      // strings.
      override fun createFromParcel(source: Parcel): GoogleOAuthToken = GoogleOAuthToken(
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readString()
      )
      override fun newArray(size: Int): Array<GoogleOAuthToken?> = arrayOfNulls(size)
    }
  }
}
