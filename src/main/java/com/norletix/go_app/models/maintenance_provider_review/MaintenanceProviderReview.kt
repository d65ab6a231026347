/*
 * Holds a review of a maintenance provider and serializes it to an Android Parcel. Each nullable
 * Int and Boolean is written as a 0/1 presence flag followed by its value. createFromParcel must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.norletix.go_app.models.maintenance_provider_review

import android.os.Parcel
import android.os.Parcelable

data class MaintenanceProviderReview(
  var content: String?,
  var maintenanceProviderId: Int?,
  var rating: Int?,
  var usedMsi: Boolean?,
  var msiExperience: String?,
  var source: String? = null,
  var createdAt: String? = null
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<MaintenanceProviderReview> {
    override fun createFromParcel(dest: Parcel): MaintenanceProviderReview {
      return MaintenanceProviderReview(
              dest.readString(),
              if (dest.readInt() == 0) null else dest.readInt(),
              if (dest.readInt() == 0) null else dest.readInt(),
              if (dest.readInt() == 0) null else dest.readInt() != 0,
              dest.readString(),
              dest.readString(),
              dest.readString()
      )
    }

    override fun newArray(size: Int): Array<MaintenanceProviderReview?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(content)

    if (maintenanceProviderId == null) dest.writeInt(0) else {
      dest.writeInt(1)
      // The !! is needed because Kotlin does not smart-cast a mutable var property after the null
      // check.
      dest.writeInt(maintenanceProviderId!!)
    }

    if (rating == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(rating!!)
    }

    if (usedMsi == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(if (usedMsi!!) 1 else 0)
    }

    dest.writeString(msiExperience)
    dest.writeString(source)
    dest.writeString(createdAt)
  }
}
