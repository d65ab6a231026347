/*
 * Carries a push notification token and a device uuid, and moves the pair through a Parcel with
 * hand-written parcel code.
 */
package com.norletix.go_app.models.mobile_device_push_notification_registration

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MobileDevicePushNotificationRegistration(
    var pushNotificationToken: String? = null,
    var uuid: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order (token, then uuid) must match the read order in createFromParcel; a new field
   * needs a matching write and read at the same position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pushNotificationToken)
    parcel.writeString(uuid)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MobileDevicePushNotificationRegistration> =
      object : Parcelable.Creator<MobileDevicePushNotificationRegistration> {
        override fun createFromParcel(parcel: Parcel) = MobileDevicePushNotificationRegistration(
            pushNotificationToken = parcel.readString(),
            uuid = parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<MobileDevicePushNotificationRegistration>(size)
      }
  }
}
