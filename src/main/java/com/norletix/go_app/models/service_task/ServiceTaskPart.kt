/*
 * Quantity of a part at a position within a service task, made Parcelable. Its four non-null
 * fields are written with no presence flags, so its encoding is always id, quantity, partId,
 * position.
 */
package com.norletix.go_app.models.service_task

import android.os.Parcel
import android.os.Parcelable

data class ServiceTaskPart(
  val id: Int,
  val quantity: Double,
  val partId: Int,
  val position: Int
) : Parcelable {
  /**
   * Reads in the same order that writeToParcel writes. ServiceTask reads each part in place from
   * its own parcel, so the order must stay in step.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readDouble(),
    parcel.readInt(),
    parcel.readInt()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeDouble(quantity)
    dest.writeInt(partId)
    dest.writeInt(position)
  }

  companion object CREATOR : Parcelable.Creator<ServiceTaskPart> {
    override fun createFromParcel(parcel: Parcel): ServiceTaskPart {
      return ServiceTaskPart(parcel)
    }

    override fun newArray(size: Int): Array<ServiceTaskPart?> {
      return arrayOfNulls(size)
    }
  }
}
